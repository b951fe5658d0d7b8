package e;

// Stands in for a Firebase Analytics internal lambda (obfuscated name e.v_2).
public final class v_2 {
    public v_2(int kind) {
    }
}
