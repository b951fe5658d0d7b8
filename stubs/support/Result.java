package support;

// Stands in for WorkManager's Operation.State.
public class Result {
}
