package lock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// Stands in for Glide's DiskCacheWriteLocker.WriteLock (package-private in Glide).
public class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
