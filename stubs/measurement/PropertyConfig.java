package measurement;

// Stands in for Firebase Analytics' user-property config.
public class PropertyConfig {
    public boolean isAdPersonalizationDisabled(String appId) {
        return false;
    }
}
