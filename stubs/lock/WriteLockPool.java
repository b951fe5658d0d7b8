package lock;

// Stands in for Glide's DiskCacheWriteLocker.WriteLockPool (package-private in Glide).
public class WriteLockPool {
    public WriteLockPool(int kind) {
    }

    /**
     * Drops the lock in this stub, unlike Glide, where offer keeps it in a bounded pool for reuse.
     */
    public void offer(Object writeLock) {
    }
}
