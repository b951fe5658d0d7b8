/*
 * Common base for the app's screens. On create it builds a progress dialog and records the system
 * status bar height in the static ThemeUtils.statusBarHeight. On every resume it compares the
 * installed version code with a threshold stored in preferences, and it may show a blocking update
 * dialog. On stop it dismisses the progress dialog, and it also offers a prompt that leads to a
 * rewarded video. Subclasses share the public progressDialog field.
 */
package app.main;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.DialogActionListener;
import app.prefs.PreferenceStore;
import app.rewards.RewardCallback;
import app.util.ThemeUtils;
import com.velrenix.ussuiet.R;

public abstract class BaseActivity extends AppCompatActivity {

    public final static int MODE_DEFAULT = 0;

    /**
     * Null until onCreate runs, and onStop dismisses it if it is still showing when the screen
     * stops.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);

        // Get Status Bar Height
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the status_bar_height dimen is not found, which selects the
        // fallback value of 25.
        int height;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
            ThemeUtils.statusBarHeight = height;
        } else {
            ThemeUtils.statusBarHeight = 25;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        int currentVersionCode;

        try {
            // If this lookup fails, the version code becomes 0, which is at or below the default
            // threshold of 35, so the update dialog still appears.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            currentVersionCode = 0;
        }

        SharedPreferences defaultSharedPreferences = (SharedPreferences) PreferenceStore.getInstance().preferences;
        // The threshold is 35 when the key was never stored. For example, installed code 34 gives
        // 34 <= 35 and shows the dialog, while code 36 skips it.
        int currentRestrVercode = defaultSharedPreferences.getInt("restrvercode", 35);
        // The finishing and destroyed checks keep a dialog from being shown on a window that is
        // going away.
        if (currentVersionCode <= currentRestrVercode && !isFinishing() && !isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            builder.setTitle(R.string.alert);
            builder.setMessage(R.string.restrict_msg);
            // The dialog cannot be cancelled and has only a positive button, so back or an outside
            // touch will not close it, and it is built again on each resume while the condition
            // holds.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.update, new DialogActionListener(1, this));
            builder.create().show();
        }

    }

    @Override
    public final void onStop() {
        // onStop is final, so subclasses cannot skip this dismissal before the base class stops.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onStop();
    }

    // RewardAd helpers
    public final void showRewardedVideoDialog(RewardCallback rewardListener) {
        // Yes passes the callback to RewardedShowClickListener, which shows or reloads the
        // rewarded ad, and No only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setTitle(R.string.RewardedVideo_watch_title);
        builder.setMessage(R.string.rewarded_video_mesage);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.yes_text, new RewardedShowClickListener(this, rewardListener));
        DismissClickListener dismissListener = new DismissClickListener(0);
        builder.setNegativeButton(R.string.no_text, dismissListener);
        builder.create().show();
    }

}
