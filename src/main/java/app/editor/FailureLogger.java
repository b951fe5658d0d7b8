/*
 * Logs a failed task's exception to Logcat. Mode 0 uses DrawingView's tag and a message
 * Helpers.appendMessage builds with an "onFailure: " prefix; any other mode uses a fixed tag and
 * appends e.getMessage().
 */
package app.editor;

import android.util.Log;

import app.background.StickersFragment;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {
    public final int mode;

    public FailureLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.mode) {
            case 0: {
                String message = app.util.Helpers.appendMessage(e, new StringBuilder("onFailure: "));
                Log.d(DrawingView.TAG, message);
                return;
            }
            default: {
                Log.d("f0", "StickersFragment.readFirebaseStorage Failure Exception" + e.getMessage());
                return;
            }
        }
    }
}
