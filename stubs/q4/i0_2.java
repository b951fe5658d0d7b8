package q4;

// Stands in for the Google Mobile Ads internal utility holder (obfuscated name q4.i0_2).
public final class i0_2 {
    public static final e0_2 i = new e0_2();
}
