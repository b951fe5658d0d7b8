package callbacks;

import state.SuccessState;

// Stands in for WorkManager's SettableFuture behind OperationImpl.
public class CallbackHolder {
    public void onSuccess(SuccessState state) {
    }

    public void onError(Throwable cause) {
    }
}
