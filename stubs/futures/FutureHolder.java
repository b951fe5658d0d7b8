package futures;

import androidx.concurrent.futures.ResolvableFuture;

// Stands in for androidx.concurrent CallbackToFutureAdapter.SafeFuture (package-private).
public class FutureHolder {
    public final ResolvableFuture delegate = ResolvableFuture.create();
}
