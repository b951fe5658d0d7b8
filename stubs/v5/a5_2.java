package v5;

// Stands in for Firebase Analytics' app metadata (obfuscated name v5.a5_2).
public class a5_2 {
    public String t;
    public String O;
}
