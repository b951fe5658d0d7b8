/*
 * Builds and shows the rate-the-app dialog and stores when the prompt should return. Each of the
 * three buttons gets its own listener. "Remind me later" postpones by 1 and "No, thanks" by 5,
 * both through postponeRating. The rate button sets the "dontshowagain" flag.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrenix.ussuiet.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class AppRater {
    public static final String TAG;

    static {
        TAG = "AppRater".concat("test");
    }

    /**
     * Reads the stored day offset r and measures the whole days elapsed since first launch plus
     * r+1 days, then stores that plus r plus the interval. Suppose r is 0, first launch was 3 days
     * ago and the interval is 1: the elapsed days are 2, so 3 is stored. With interval 5, 7 is
     * stored. Null prefs do nothing, and failures are logged and recorded to Crashlytics.
     */
    public static void postponeRating(SharedPreferences pref, int interval) {
        if (pref != null) {
            try {
                int remindMeInDays = pref.getInt("remindmeonedaylayer", 0);
                long launchMillis = pref.getLong("date_firstlaunch", 0)
                        + ((remindMeInDays + 1) * 86400000L);
                int totalDays = (int) ((System.currentTimeMillis() - launchMillis)
                        / (1000 * 60 * 60 * 24));
                pref.edit().putInt("remindmeonedaylayer", totalDays
                        + (remindMeInDays + interval)).apply();
            } catch (Exception e) {
                String msg = "setAfterNDay: Exception:" + e.getMessage();
                Log.d(TAG, msg);
                FirebaseCrashlytics.getInstance().recordException(new Throwable(msg));
            }
        }
    }


    /**
     * The layout is built in code with no XML. Each button's listener dismisses this same dialog,
     * which shows as soon as the method returns.
     */
    public static void showRatingDialog(final Context context, final SharedPreferences pref) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate Formal Men Photo Suit");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(5, 5, 5, 5);
        layout.setBackgroundResource(R.drawable.apprater_bg);
        TextView message = new TextView(context);
        //noinspection HardCodedStringLiteral
        message.setText("If you enjoying using App, \nplease take a moment to " + "rate it. \nThanks for your support!");
        message.setTextSize(19);
        message.setPadding(4, 0, 4, 10);
        layout.addView(message);

        Button rateButton = new Button(context);
        //noinspection HardCodedStringLiteral
        rateButton.setText("Rate Formal Men Photo Suit");
        rateButton.setAllCaps(false);
        rateButton.setOnClickListener(new RateNowListener(context, dialog, pref));
        layout.addView(rateButton);

        Button laterButton = new Button(context);
        laterButton.setText("Remind me later");
        laterButton.setAllCaps(false);
        laterButton.setOnClickListener(new RemindLaterListener(pref, dialog, 0));
        layout.addView(laterButton);

        Button noButton = new Button(context);
        noButton.setText("No, thanks");
        noButton.setAllCaps(false);
        noButton.setOnClickListener(new RemindLaterListener(pref, dialog, 1));

        layout.addView(noButton);

        dialog.setContentView(layout);
        dialog.show();
    }
}
