/*
 * When a read from Firebase Storage fails, logs the exception message and has SuitFragment load
 * the suit list from a local file instead.
 */
package app.background;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class ReadFailureListener implements OnFailureListener {
    public final SuitFragment fragment;

    public ReadFailureListener(SuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception exception) {
        String message = "SuitFragment.readFirebaseStorage Failure Exception" + exception.getMessage();
        Log.d("u0", message);
        fragment.loadSuitListFromFile();
    }
}
