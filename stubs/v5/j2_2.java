package v5;

// Stands in for Firebase Analytics' app store (obfuscated name v5.j2_2).
public class j2_2 {
    public Object H(String appId) {
        return null;
    }

    public boolean I(String appId, a3_2 type) {
        return false;
    }
}
