package measurement;

// Stands in for Firebase Analytics' app metadata (its app id and consent string).
public class AppMetadata {
    public String appId;
    public String consentString;
}
