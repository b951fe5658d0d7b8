package app.main;

import android.util.Log;
import android.widget.Toast;

import com.velrenix.ussuiet.MainActivity;

import app.background.BackgroundFragment;
import app.remote.FailureListener;

/**
 * The action fixes the target's type: 0 expects MainActivity, anything else a BackgroundFragment.
 * A mismatch throws ClassCastException.
 */
public final class FailureHandler implements FailureListener {
    public final int action;
    public final Object target;

    @Override
    public final void onFailure(Exception exc) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity activity = (MainActivity) obj;
                String str = MainActivity.TAG;
                Toast.makeText(activity, "Exception:" + exc.getMessage(), 0).show();
                return;
            default:
                BackgroundFragment fragment = (BackgroundFragment) obj;
                Log.d("h", "BackgroundFrag.readFirebaseStorage Failure Exception" + exc.getMessage());
                // The empty message is shown first; loading the cached list afterwards can replace
                // it.
                fragment.showEmptyMessage();
                fragment.loadCachedList();
                return;
        }
    }

    public FailureHandler(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }
}
