package app.store;

import java.util.Map;

// Stands in for Crashlytics' MetaDataStore; the stand-in writes nothing.
public class MetaDataStore {
    public void writeKeyData(String sessionId, Map keys, boolean internal) {
    }
}
