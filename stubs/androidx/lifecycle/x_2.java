package androidx.lifecycle;

// Stands in for the LiveData internals WorkManager's OperationImpl touches (mDataLock, mPendingData,
// NOT_SET, mPostValueRunnable), which are not public in the served class.
public class x_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public final Runnable j_3 = new Runnable() {
        public void run() {
        }
    };
}
