/*
 * Completion callback that passes the outcome of a finished job to one of two consumers, chosen by
 * kind. For kind 0 the target is a CallbackState and arg a Deferred: a CancellationException
 * cancels the held future, any other Throwable fails it, and null copies the Deferred's completed
 * value into it. Whenever the future accepts that outcome, the state's tag, future and
 * cancellationFuture are cleared. Any other kind forwards arg to a Listener and ignores the
 * Throwable.
 */
package app.callbacks;

import kotlinx.coroutines.Deferred;

import flows.Listener;

import java.util.concurrent.CancellationException;

import futures.CallbackState;
import futures.FutureHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CancellableCallback extends Lambda implements Function1 {
    /**
     * 0 selects the future-completion path; every other value selects the listener path.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public final void completeWith(Throwable it) {
        switch (this.kind) {
            case 0:
                if (it != null) {
                    if (it instanceof CancellationException) {
                        CallbackState state = (CallbackState) this.target;
                        // Set before the future is touched, so the flag is true even when no
                        // future remains or the future had already completed.
                        state.attemptedSetting = true;
                        FutureHolder future = state.future;
                        if (future != null && future.delegate.cancel(true)) {
                            // References are dropped only when cancel(true) returns true; a future
                            // that was already done leaves the state as it was.
                            state.tag = null;
                            state.future = null;
                            state.cancellationFuture = null;
                        }
                        return;
                    } else {
                        CallbackState state = (CallbackState) this.target;
                        state.attemptedSetting = true;
                        FutureHolder future = state.future;
                        if (future != null && future.delegate.setException(it)) {
                            state.tag = null;
                            state.future = null;
                            state.cancellationFuture = null;
                        }
                        return;
                    }
                } else {
                    CallbackState state = (CallbackState) this.target;
                    // A null Throwable means normal completion, so the Deferred must be completed
                    // by now; getCompleted throws if it is not.
                    Object value = ((Deferred) this.arg).getCompleted();
                    state.attemptedSetting = true;
                    FutureHolder future = state.future;
                    if (future != null && future.delegate.set(value)) {
                        state.tag = null;
                        state.future = null;
                        state.cancellationFuture = null;
                    }
                    return;
                }
            default:
                ((Listener) this.target).send(this.arg);
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Both kinds take the same route; the argument must be a Throwable or null, or the
                // cast fails.
                completeWith((Throwable) value);
                return Unit.INSTANCE;
            default:
                completeWith((Throwable) value);
                return Unit.INSTANCE;
        }
    }

    public CancellableCallback(Object target, int kind, Object arg) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

}
