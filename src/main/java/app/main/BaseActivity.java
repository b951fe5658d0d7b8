package app.main;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.appcompat.CompatActivity;
import app.appcompat.DialogParams;
import app.listeners.DialogActionListener;
import app.prefs.PreferenceStore;
import app.rewards.RewardCallback;
import app.util.ThemeUtils;
import com.velrenix.ussuiet.R;
import com.google.android.gms.internal.ads.fm0;

/**
 * Base for screens that need the shared progress dialog, the forced-update check on resume and the
 * rewarded-video prompt.
 */
public abstract class BaseActivity extends CompatActivity {

    public final static int MODE_DEFAULT = 0;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);

        // Get Status Bar Height
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result;
        // Uses 25 pixels when the platform has no status_bar_height dimen, which makes
        // getIdentifier return 0.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
            ThemeUtils.themeColor = result;
        } else {
            ThemeUtils.themeColor = 25;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        int currentVersionCode;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package gives version code 0, which is at or below any non-negative
            // limit, so the update dialog then shows.
            currentVersionCode = 0;
        }

        SharedPreferences defaultSharedPreferences = (SharedPreferences) PreferenceStore.getInstance().preferences;
        // Builds at or below the stored limit are blocked. With the default 35, version code 35
        // gets the dialog and 36 does not.
        int currentRestrVercode = defaultSharedPreferences.getInt("restrvercode", 35);
        if (currentVersionCode <= currentRestrVercode && !isFinishing() && !isDestroyed()) {
            fm0 builder = new fm0(BaseActivity.this);
            DialogParams params = (DialogParams) builder.v;
            params.title = params.context.getText(R.string.alert);
            DialogParams params1 = (DialogParams) builder.v;
            params1.message = params1.context.getText(R.string.restrict_msg);
            ((DialogParams) builder.v).cancelable = false;
            // The dialog is not cancelable, so the update button is its only way out.
            builder.r(R.string.update, new DialogActionListener(1, this));
            builder.n().show();
        }

    }

    /**
     * Dismissed before super.onStop so a showing progress dialog is not left up while the activity
     * is stopped.
     */
    @Override
    public final void onStop() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onStop();
    }

    // RewardAd helpers
    public final void showRewardedVideoDialog(RewardCallback rewardListener) {
        // Cancelable yes/no prompt. Yes shows or loads a rewarded ad and hands rewardListener to
        // the ad manager. No only dismisses.
        fm0 builder = new fm0(BaseActivity.this);
        DialogParams params = (DialogParams) builder.v;
        params.title = params.context.getText(R.string.RewardedVideo_watch_title);
        DialogParams params1 = (DialogParams) builder.v;
        params1.message = params1.context.getText(R.string.rewarded_video_mesage);
        ((DialogParams) builder.v).cancelable = true;
        builder.r(R.string.yes_text, new RewardedShowClickListener(this, rewardListener));
        DismissClickListener dismissListener = new DismissClickListener(0);
        DialogParams params2 = (DialogParams) builder.v;
        params2.negativeButtonText = params2.context.getText(R.string.no_text);
        ((DialogParams) builder.v).negativeButtonListener = dismissListener;
        builder.n().show();
    }

}
