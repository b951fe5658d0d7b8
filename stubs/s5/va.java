package s5;

// Stands in for an ML Kit internal constant holder (obfuscated name s5.va).
public final class va {
    public static final int a = 1;
}
