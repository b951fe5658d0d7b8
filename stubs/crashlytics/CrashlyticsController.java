package crashlytics;

import java.io.FilenameFilter;

// Stands in for Crashlytics' CrashlyticsController: the members its unsent-reports step touches.
public class CrashlyticsController {
    public static final FilenameFilter APP_EXCEPTION_MARKER_FILTER = new app.tasks.CacheFileFilter(3);
    public FileStore fileStore;
    public ReportingCoordinator reportingCoordinator;
    public com.google.android.gms.tasks.TaskCompletionSource unsentReportsHandled;
    public com.google.firebase.crashlytics.internal.common.DataCollectionArbiter dataCollectionArbiter;
    public Worker backgroundWorker;

    /**
     * Does nothing here, where Crashlytics starts and records a new session.
     */
    public static void doOpenSession(CrashlyticsController controller, String sessionId, Boolean onDemand) {
    }

    // Stands in for the controller's SessionReportingCoordinator (its report persistence).
    public static class ReportingCoordinator {
        public Object reportPersistence;
    }

    // Stands in for the controller's CrashlyticsBackgroundWorker (its executor).
    public static class Worker {
        public Object executor;
    }
}
