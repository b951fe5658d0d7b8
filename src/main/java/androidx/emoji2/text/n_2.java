package androidx.emoji2.text;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Callable;

import app.background.EditorFragment;
import app.background.LoadImageRunnable;
import app.media.PayloadHolder;
import app.tasks.ResultCallback;
import com.velrenix.ussuiet.EditorActivity;

/**
 * The app's merged Runnable (not an emoji2 class). Kind 1 puts a bundled suit on the editor's figure.
 * Kind 2 is the task runner's job: call the task
 * on the executor thread, then hand its result to the callback on the holder's main-thread Handler.
 */
public final class n_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public n_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // Kind 1 (a = EditorActivity, b = boolean[] flag, c = suit path): waits while the
                // flag is set until the editor fragment and its views exist, then puts the suit on
                // the figure on the UI thread.
                EditorActivity activity = (EditorActivity) a;
                boolean[] waiting = (boolean[]) b;
                while (waiting[0] && !activity.isDestroyed()) {
                    EditorFragment fragment = activity.editorFragment;
                    if (fragment != null && fragment.binding != null) {
                        waiting[0] = false;
                        activity.runOnUiThread(new LoadImageRunnable(fragment, (String) c, 0));
                    } else {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                break;
            }
            default:
                try {
                    final Object result = ((Callable) b).call();
                    ((Handler) ((PayloadHolder) a).secondary).post(() -> ((ResultCallback) c).onResult(result));
                } catch (Exception e) {
                    Log.e("TaskRunner", "task failed", e);
                }
                break;
        }
    }
}
