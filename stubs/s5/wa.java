package s5;

// Stands in for an ML Kit internal check (obfuscated name s5.wa).
public final class wa {
    public static void f() {
    }
}
