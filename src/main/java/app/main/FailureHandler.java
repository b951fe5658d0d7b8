/*
 * Handles a failed task in one of two ways, picked by the action code given at construction. Code
 * 0 treats the target as the main activity and shows a short toast with the exception message. Any
 * other code treats it as a BackgroundFragment: it logs the failure, shows the fragment's empty
 * message and falls back to its cached list.
 */
package app.main;

import android.util.Log;
import android.widget.Toast;

import com.velrenix.ussuiet.MainActivity;

import app.background.BackgroundFragment;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    public final int action;
    public final Object target;

    @Override
    public final void onFailure(Exception exc) {
        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) target;
                Toast.makeText(activity, "Exception:" + exc.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default:
                BackgroundFragment fragment = (BackgroundFragment) target;
                Log.d("h", "BackgroundFrag.readFirebaseStorage Failure Exception" + exc.getMessage());
                fragment.showEmptyMessage();
                fragment.loadCachedList();
                return;
        }
    }

    public FailureHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
