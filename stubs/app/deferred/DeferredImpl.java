// Stand-in for Play Services Tasks' Task implementation (and TaskCompletionSource): completes once with a
// result or an exception, then runs its listeners and continuations.
package app.deferred;

import android.os.Handler;
import android.os.Looper;
import app.executors.DirectExecutor;
import app.remote.CompletionListener;
import app.remote.FailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import tasks.TaskListener;

public class DeferredImpl extends Deferred {
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final void setResult(Object value) {
        if (!trySetResult(value)) throw new IllegalStateException("Task is already complete");
    }

    public final void setException(Exception e) {
        if (!finish(null, e)) throw new IllegalStateException("Task is already complete");
    }

    /** TaskCompletionSource.trySetResult: false (and nothing done) when the task is already complete. */
    public final boolean trySetResult(Object value) {
        return finish(value, null);
    }

    private boolean finish(Object value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    /** Runs r on executor once this task is complete (at once if it already is). */
    private void whenComplete(Executor executor, Runnable r) {
        Runnable dispatch = () -> executor.execute(r);
        synchronized (this) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public DeferredImpl addOnSuccessListener(y5.f_2 listener) {
        whenComplete(MAIN, () -> {
            if (isSuccessful()) listener.h(result);
        });
        return this;
    }

    @Override
    public DeferredImpl addOnFailureListener(FailureListener listener) {
        whenComplete(MAIN, () -> {
            if (!isSuccessful()) listener.onFailure(exception);
        });
        return this;
    }

    @Override
    public DeferredImpl addOnCompleteListener(CompletionListener listener) {
        whenComplete(MAIN, () -> listener.onRemoteConfigFetched(this));
        return this;
    }

    @Override
    public DeferredImpl continueWithTask(Executor executor, TaskListener continuation) {
        DeferredImpl next = new DeferredImpl();
        whenComplete(executor, () -> {
            try {
                next.follow((Deferred) continuation.onTaskComplete(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public DeferredImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        DeferredImpl next = new DeferredImpl();
        whenComplete(executor, () -> {
            if (!isSuccessful()) {
                next.setException(exception);
                return;
            }
            try {
                next.follow(continuation.then(result));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Completes this task as source completes. */
    private void follow(Deferred source) {
        if (source == null) {
            setException(new NullPointerException("Continuation returned null"));
            return;
        }
        ((DeferredImpl) source).whenComplete(DirectExecutor.INSTANCE, () -> {
            if (source.isSuccessful()) setResult(source.getResult());
            else setException(source.getException());
        });
    }
}
