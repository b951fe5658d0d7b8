/*
 * Click handler for the dialog's rate button. It opens the app's store page, closes the dialog and
 * marks the prompt as never to be shown again.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class RateNowListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final SharedPreferences preferences;

    public RateNowListener(Context ct, Dialog d, SharedPreferences pref) {
        context = ct;
        dialog = d;
        preferences = pref;
    }

    /**
     * The VIEW intent uses the market scheme. The dialog is dismissed after starting the activity,
     * and the flag is saved only when preferences were given.
     */
    public final void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.velrenix.ussuiet"));
        context.startActivity(intent);
        dialog.dismiss();

        if (preferences != null) {
            preferences.edit().putBoolean("dontshowagain", true).apply();
        }
    }
}
