package workmanager;

// Stands in for the LiveData internals that WorkManager's OperationImpl touches when it posts a state
// (mDataLock, mPendingData, NOT_SET, mPostValueRunnable), which the served LiveData keeps package-private.
public class LiveDataInternals {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public final Runnable postValueRunnable = new Runnable() {
        // Empty in this stub, whereas LiveData's runnable hands the pending value to setValue.
        public void run() {
        }
    };
}
