package crashlytics;

// Stands in for the continuation Crashlytics runs once it knows whether to send or delete the unsent reports:
// what it holds (the settings task and the controller).
public class SubmitReportsContinuation {
    public Object settingsTask;
    public Object controller;
}
