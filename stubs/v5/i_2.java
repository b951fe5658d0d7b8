package v5;

// Stands in for Firebase Analytics' database (obfuscated name v5.i_2).
public class i_2 {
    public x4_2 i0(String appId, String name) {
        return null;
    }

    public Object m0(String appId) {
        return null;
    }
}
