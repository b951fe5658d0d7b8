package state;

import support.Result;

// Stands in for WorkManager's Operation.State.SUCCESS.
public class SuccessState extends Result {
}
