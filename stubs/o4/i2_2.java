package o4;

// Stands in for Crashlytics' data-collection arbiter (obfuscated name o4.i2_2).
public class i2_2 {
    public Object h;
}
