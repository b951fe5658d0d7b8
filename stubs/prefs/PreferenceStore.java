package prefs;

// Stands in for Glide's DiskCacheWriteLocker.WriteLockPool (not the app's preference store).
public class PreferenceStore {
    public final int kind;

    public PreferenceStore(int kind) {
        this.kind = kind;
    }

    public void recycle(Object entry) {
    }
}
