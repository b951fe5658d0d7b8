/*
 * Receives the IntentResult of a background task and opens something for the user. A successful
 * result launches the intent it carries; otherwise the stored URL is opened with a plain view
 * intent. Action 0 also closes the activity's progress dialog first, and other codes skip that
 * step.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;

import com.velrenix.ussuiet.MainActivity;

import app.tasks.ResultCallback;
import app.util.IntentResult;

public final class IntentLaunchListener implements ResultCallback {
    public final int action;
    public final MainActivity activity;
    public final String url;

    public IntentLaunchListener(MainActivity activity, String url, int action) {
        this.action = action;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResult(Object obj) {
        switch (action) {
            case 0:
                IntentResult it = (IntentResult) obj;
                // Action 0 pairs with the store-page click in MainClickHandler, which shows this
                // dialog before submitting the task. The dialog is therefore closed here whichever
                // way the result goes.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                if (!it.success) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return;
                } else {
                    activity.startActivity(it.intent);
                    return;
                }
            default:
                IntentResult it2 = (IntentResult) obj;
                if (!it2.success) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return;
                } else {
                    activity.startActivity(it2.intent);
                    return;
                }
        }
    }
}
