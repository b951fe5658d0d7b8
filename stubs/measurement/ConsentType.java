package measurement;

// Stands in for Firebase Analytics' consent type.
public final class ConsentType {
    public static final ConsentType AD_PERSONALIZATION = new ConsentType("ad_personalization");
    public final String name;

    public ConsentType(String name) {
        this.name = name;
    }
}
