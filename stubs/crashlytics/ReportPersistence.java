package crashlytics;

import java.nio.charset.Charset;
import java.util.List;

// Stands in for Crashlytics' CrashlyticsReportPersistence.
public class ReportPersistence {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public FileStore fileStore;

    /**
     * Deletes nothing here, unlike Crashlytics.
     */
    public static void deleteFiles(List files) {
    }
}
