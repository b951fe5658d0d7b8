package a9;

// Stands in for Play Services' Preconditions (obfuscated name a9.a_2).
public final class a_2 {
    public static String i(String value) {
        return value;
    }
}
