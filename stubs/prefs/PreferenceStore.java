package prefs;

// Stands in for Glide's DiskCacheWriteLocker.WriteLockPool (not the app's preference store).
public class PreferenceStore {
    public PreferenceStore(int kind) {
    }

    public void recycle(Object entry) {
    }
}
