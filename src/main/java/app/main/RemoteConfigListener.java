/*
 * Copies the fetched remote config values into the app's shared preferences when the task
 * succeeds, and shows a short toast when it fails. Each value is written through its own editor
 * and apply, so it is visible in memory at once and saved to disk asynchronously. Most local keys
 * differ from the remote ones, and readers such as MainClickHandler use the local names. A key
 * renamed here must also be renamed where it is read.
 */
package app.main;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.velrenix.ussuiet.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.prefs.PreferenceStore;

public final class RemoteConfigListener implements OnCompleteListener {
    public final MainActivity activity;

    public RemoteConfigListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            String privacyPolicyUrl = activity.remoteConfig.getString("privacypolicyurl");
            PreferenceStore.getInstance().preferences.edit().putString("privacypolicyurl", privacyPolicyUrl).apply();
            // The two visibility flags and the promotion flag are stored as booleans. All other
            // values are strings, except the restricted version code, which is stored as an int.
            boolean showOnMenu = activity.remoteConfig.getBoolean("formal_in_app_visibility_menu");
            PreferenceStore.getInstance().preferences.edit().putBoolean("inappshowonmenu", showOnMenu).apply();
            boolean showOnShare = activity.remoteConfig.getBoolean("formal_in_app_visibility_share");
            PreferenceStore.getInstance().preferences.edit().putBoolean("inappshowonshare", showOnShare).apply();
            String accessToken = activity.remoteConfig.getString("accesstoken");
            PreferenceStore.getInstance().preferences.edit().putString("gitaccestosbcbdvbbv", accessToken).apply();
            String appPromotionUrl = activity.remoteConfig.getString("apppromotionurl");
            PreferenceStore.getInstance().preferences.edit().putString("appprocbjhsmotionurl", appPromotionUrl).apply();
            String stickersRemotePath = activity.remoteConfig.getString("stickers_remote_path");
            PreferenceStore.getInstance().preferences.edit().putString("stickersremotepath", stickersRemotePath).apply();
            String stickersFilePath = activity.remoteConfig.getString("stickers_file_path");
            PreferenceStore.getInstance().preferences.edit().putString("stickersfilepath", stickersFilePath).apply();
            String suitRemotePath = activity.remoteConfig.getString("suit_remote_base_path");
            PreferenceStore.getInstance().preferences.edit().putString("suitRemotePath", suitRemotePath).apply();
            String suitFileName = activity.remoteConfig.getString("suit_file_name");
            PreferenceStore.getInstance().preferences.edit().putString("suitFilePath", suitFileName).apply();
            String bgRemotePath = activity.remoteConfig.getString("bg_remote_base_path");
            PreferenceStore.getInstance().preferences.edit().putString("bgremotepath", bgRemotePath).apply();
            String bgFilePath = activity.remoteConfig.getString("bg_filepath");
            PreferenceStore.getInstance().preferences.edit().putString("bggFilePath", bgFilePath).apply();
            String promotionalApps = activity.remoteConfig.getString("promotional_apps");
            PreferenceStore.getInstance().preferences.edit().putString("promotionalapps", promotionalApps).apply();
            boolean showAppPromotion = activity.remoteConfig.getBoolean("show_app_promotion");
            PreferenceStore.getInstance().preferences.edit().putBoolean("showapppromotionnew", showAppPromotion).apply();
            String restrictedVersionCode = activity.remoteConfig.getString("restrictedversioncode");
            // The version code is stored only when the whole string parses as an int: 42 becomes
            // 42, while an empty string or 4.2 throws NumberFormatException. That exception is
            // logged, and any value stored earlier stays untouched. Concatenating an empty string
            // leaves the text unchanged.
            try {
                int versionCode = Integer.parseInt(restrictedVersionCode.concat(""));
                ((SharedPreferences) PreferenceStore.getInstance().preferences).edit().putInt("restrvercode", versionCode).apply();
            } catch (NumberFormatException e) {
                Log.e(activity.getClass().getName(), "RemoteConfig.NumberFormatException:" + e.getMessage());
            }
        } else {
            // A failed fetch writes nothing, so the preferences keep whatever values an earlier
            // successful fetch stored.
            Toast.makeText(activity, "Task Unsuccessful", Toast.LENGTH_SHORT).show();
        }
    }
}
