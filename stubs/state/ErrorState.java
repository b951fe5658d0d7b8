package state;

import support.Result;

// Stands in for WorkManager's Operation.State.FAILURE.
public class ErrorState extends Result {
    public Throwable cause;
}
