package app.metadata;

// Stands in for Crashlytics' UserMetadata.SerializeableKeysMap.
public class SerializableKeys {
    public Object pendingWrite;
    public Object keys;
    public Object owner;
    public boolean internal;
}
