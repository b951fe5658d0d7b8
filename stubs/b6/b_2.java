package b6;

// Stands in for a Crashlytics internal continuation holder (obfuscated name b6.b_2).
public class b_2 {
    public Object t;
    public Object u;
}
