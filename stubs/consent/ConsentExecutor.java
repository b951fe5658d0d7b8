// Stand-in for the UMP SDK's executors holder: backgroundExecutor runs the update on the main looper.
package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentExecutor {
    public final Executor backgroundExecutor = new Handler(Looper.getMainLooper())::post;
}
