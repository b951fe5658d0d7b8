package app.background;

import android.util.Log;

import app.remote.FailureListener;

/**
 * On a failed remote read, logs the error and falls back to the suit list stored in a local file.
 */
public final class ReadFailureListener implements FailureListener {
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
