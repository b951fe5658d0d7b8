/*
 * Delivers a background task's result on the main thread, choosing the job by kind. Kind 2 casts
 * its target's inner target to the activity, closes its progress dialog and toasts the outcome.
 * Every other kind treats the result as the rating preferences.
 */
package app.results;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.velrenix.ussuiet.ImageDisplayActivity;
import com.velrenix.ussuiet.MainActivity;

import app.main.BitmapLoadTarget;
import app.tasks.ResultCallback;
import app.util.AppRater;

/**
 * Main-thread results of two background tasks, chosen by kind: 2 the export of BitmapSavingTask
 * (target a BitmapLoadTarget), 7 the launch counters of CallableTask kind 0 (target MainActivity),
 * which decide whether the rating dialog is due.
 */
public final class ResultHandler implements ResultCallback {
    /** Launches before the rating dialog may show. */
    public static final long LAUNCHES_UNTIL_PROMPT = 3;
    /**
     * One day in milliseconds; because it is a long, the day arithmetic below is done in long and
     * cannot overflow an int.
     */
    public static final long DAY_MILLIS = 86400000L;

    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 2: {
                ImageDisplayActivity activity = (ImageDisplayActivity) ((BitmapLoadTarget) target).target;
                // Checked first so dismiss is only called on a dialog that is showing.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // A null or non-Boolean result counts as a failed save.
                boolean saved = Boolean.TRUE.equals(result);
                Toast.makeText(activity, saved ? "Image saved to Pictures" : "Image could not be saved",
                        Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                SharedPreferences prefs = (SharedPreferences) result;
                // Due once enough launches were counted and the first launch lies more than the
                // postponed days (remindmeonedaylayer, see AppRater.postponeRating) plus one day back.
                if (prefs.getBoolean("dontshowagain", false) || activity.isFinishing()) {
                    return;
                }
                // Example: first launch at T with remindmeonedaylayer 2 gives due = T + 3 days,
                // and with launch_count 3 the dialog shows from then on. A missing
                // date_firstlaunch counts as 0, which leaves only the launch count to gate it.
                long due = prefs.getLong("date_firstlaunch", 0)
                        + (prefs.getInt("remindmeonedaylayer", 0) + 1) * DAY_MILLIS;
                if (prefs.getLong("launch_count", 0) >= LAUNCHES_UNTIL_PROMPT
                        && System.currentTimeMillis() >= due) {
                    AppRater.showRatingDialog(activity, prefs);
                }
                break;
            }
        }
    }
}
