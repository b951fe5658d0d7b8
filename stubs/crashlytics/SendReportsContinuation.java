package crashlytics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

// Stands in for the Crashlytics continuation that sends the reports once the settings task is done; no reports
// are sent here.
public final class SendReportsContinuation implements SuccessContinuation {
    public SendReportsContinuation(Object owner, Executor executor, int kind) {
    }

    @Override
    public Task then(Object settings) {
        return Tasks.forResult(null);
    }
}
