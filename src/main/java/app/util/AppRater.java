package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrenix.ussuiet.MainActivity;
import com.velrenix.ussuiet.R;

import app.crash.CrashReporter;

public abstract class AppRater {
    public static final String TAG;

    static {
        String suffix = MainActivity.TAG_SUFFIX;
        TAG = "AppRater".concat("test");
    }

    /**
     * With a counter of 0 and a first launch 3 days ago, launchMillis lands 1 day after that
     * launch, totalDays is 2, and an interval of 1 stores 3. Null preferences do nothing.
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
                CrashReporter.getInstance().recordException(new Throwable(msg));
            }
        }
    }


    /**
     * Only the rate button sets dontshowagain. "Remind me later" postpones by 1 day and "No,
     * thanks" by 5.
     */
    public static void showRatingDialog(final Context context, final SharedPreferences pref) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate Formal Men Photo Suit");
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // Padding values are raw pixels, not dp.
        ll.setPadding(5, 5, 5, 5);
        ll.setBackgroundResource(R.drawable.apprater_bg);
        TextView tv = new TextView(context);
        //noinspection HardCodedStringLiteral
        tv.setText("If you enjoying using App, \nplease take a moment to " + "rate it. \nThanks for your support!");
        tv.setTextSize(19);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(context);
        //noinspection HardCodedStringLiteral
        b1.setText("Rate Formal Men Photo Suit");
        b1.setAllCaps(false);
        b1.setOnClickListener(new RateNowListener(context, dialog, pref));
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText("Remind me later");
        b2.setAllCaps(false);
        b2.setOnClickListener(new RemindLaterListener(pref, dialog, 0));
        ll.addView(b2);

        Button b3 = new Button(context);
        b3.setText("No, thanks");
        b3.setAllCaps(false);
        b3.setOnClickListener(new RemindLaterListener(pref, dialog, 1));

        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();
    }
}
