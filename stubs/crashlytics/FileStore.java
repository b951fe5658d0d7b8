package crashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stands in for Crashlytics' FileStore: its root folder and its reports, priority-reports and native-reports
// folders.
public class FileStore {
    public Object rootDir;
    public Object reportsDir;
    public Object priorityReportsDir;
    public Object nativeReportsDir;

    public static List safeArrayToList(Object[] files) {
        return files == null ? new ArrayList() : Arrays.asList(files);
    }
}
