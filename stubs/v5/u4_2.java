package v5;

// Stands in for Firebase Analytics' user-property config (obfuscated name v5.u4_2).
public class u4_2 {
    public boolean f0(String appId) {
        return false;
    }
}
