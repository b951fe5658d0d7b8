package futures;

// Stands in for androidx.concurrent CallbackToFutureAdapter.Completer, whose fields are
// package-private.
public class CallbackState {
    public boolean attemptedSetting;
    public Object tag;
    public FutureHolder future;
    public Object cancellationFuture;
}
