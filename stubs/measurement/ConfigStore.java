package measurement;

// Stands in for Firebase Analytics' per-app config store.
public class ConfigStore {
    public Object getConfig(String appId) {
        return null;
    }

    public boolean isDefaultGranted(String appId, ConsentType type) {
        return false;
    }
}
