package v5;

// Stands in for a Firebase Analytics stored user property (obfuscated name v5.x4_2).
public class x4_2 {
    public Object e;
}
