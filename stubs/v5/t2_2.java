package v5;

// Stands in for Firebase Analytics' measurement service (obfuscated name v5.t2_2).
public class t2_2 {
    public t4_2 t;
}
