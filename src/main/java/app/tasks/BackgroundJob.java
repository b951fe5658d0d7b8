/*
 * Runs on a worker thread and hands its outcome to the main thread; kind selects the job, and the
 * three Object fields are cast to what that job needs. Kind 1 polls until the editor is ready,
 * then posts a LoadImageRunnable through runOnUiThread. Every other kind calls a Callable and
 * posts its result to a ResultCallback. The result goes through the Handler held in the
 * PayloadHolder's secondary field.
 */
package app.tasks;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Callable;

import app.background.EditorFragment;
import app.background.LoadImageRunnable;
import app.media.PayloadHolder;
import com.velrenix.ussuiet.EditorActivity;

/**
 * Work off the main thread that hands its outcome to the main thread, by kind. Kind 1 puts a
 * bundled suit on the editor's figure. Kind 2 is the task runner's job: call the task on the
 * executor thread, then hand its result to the callback on the holder's main-thread Handler.
 */
public final class BackgroundJob implements Runnable {
    public final Object host;
    public final Object input;
    public final Object output;
    public final int kind;

    public BackgroundJob(Object host, Object input, Object output, int kind) {
        this.host = host;
        this.input = input;
        this.output = output;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // Kind 1 (host = EditorActivity, input = boolean[] flag, output = suit path): waits
                // while the flag is set until the editor fragment and its views exist, then puts the
                // suit on the figure on the UI thread.
                EditorActivity activity = (EditorActivity) host;
                boolean[] waiting = (boolean[]) input;
                // The flag array is shared with the caller, so clearing waiting[0] elsewhere ends
                // the wait. The loop also ends, without loading anything, once the activity is
                // destroyed.
                while (waiting[0] && !activity.isDestroyed()) {
                    EditorFragment fragment = activity.editorFragment;
                    if (fragment != null && fragment.binding != null) {
                        // Cleared before posting, so the loop exits after exactly one post.
                        waiting[0] = false;
                        activity.runOnUiThread(new LoadImageRunnable(fragment, (String) output, 0));
                    } else {
                        try {
                            // Polls every 100 ms; an interrupt ends the job without loading.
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
                    // Whatever call returns, null included, is passed to the callback unchanged.
                    final Object result = ((Callable) input).call();
                    ((Handler) ((PayloadHolder) host).secondary).post(() -> ((ResultCallback) output).onResult(result));
                } catch (Exception e) {
                    // If call or the post throws, the error is only logged and the callback is
                    // never told.
                    Log.e("TaskRunner", "task failed", e);
                }
                break;
        }
    }
}
