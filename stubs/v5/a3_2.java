package v5;

// Stands in for Firebase Analytics' consent type (obfuscated name v5.a3_2).
public final class a3_2 {
    public static final a3_2 AD_PERSONALIZATION = new a3_2("ad_personalization");
    public final String t;

    public a3_2(String t) {
        this.t = t;
    }
}
