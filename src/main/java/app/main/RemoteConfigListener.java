package app.main;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.velrenix.ussuiet.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.prefs.PreferenceStore;

/**
 * Copies fetched remote config values into SharedPreferences under local key names. Readers use
 * the local names, so keys must not change on one side only.
 */
public final class RemoteConfigListener implements OnCompleteListener {
    public final MainActivity activity;

    public RemoteConfigListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(Task it) {
        String str = MainActivity.TAG;
        MainActivity activity = this.activity;
        // On failure nothing is written, so earlier stored values stay in effect.
        if (it.isSuccessful()) {
            PreferenceStore store = PreferenceStore.getInstance();
            String privacyPolicyUrl = activity.remoteConfig.getString("privacypolicyurl");
            ((SharedPreferences) store.preferences).edit().putString("privacypolicyurl", privacyPolicyUrl).apply();
            PreferenceStore store2 = PreferenceStore.getInstance();
            boolean showOnMenu = activity.remoteConfig.getBoolean("formal_in_app_visibility_menu");
            ((SharedPreferences) store2.preferences).edit().putBoolean("inappshowonmenu", showOnMenu).apply();
            PreferenceStore store3 = PreferenceStore.getInstance();
            boolean showOnShare = activity.remoteConfig.getBoolean("formal_in_app_visibility_share");
            ((SharedPreferences) store3.preferences).edit().putBoolean("inappshowonshare", showOnShare).apply();
            String accessToken = activity.remoteConfig.getString("accesstoken");
            ((SharedPreferences) PreferenceStore.getInstance().preferences).edit().putString("gitaccestosbcbdvbbv", accessToken).apply();
            PreferenceStore store4 = PreferenceStore.getInstance();
            String appPromotionUrl = activity.remoteConfig.getString("apppromotionurl");
            ((SharedPreferences) store4.preferences).edit().putString("appprocbjhsmotionurl", appPromotionUrl).apply();
            String stickersRemotePath = activity.remoteConfig.getString("stickers_remote_path");
            ((SharedPreferences) PreferenceStore.getInstance().preferences).edit().putString("stickersremotepath", stickersRemotePath).apply();
            PreferenceStore store5 = PreferenceStore.getInstance();
            String stickersFilePath = activity.remoteConfig.getString("stickers_file_path");
            ((SharedPreferences) store5.preferences).edit().putString("stickersfilepath", stickersFilePath).apply();
            PreferenceStore store6 = PreferenceStore.getInstance();
            String suitRemotePath = activity.remoteConfig.getString("suit_remote_base_path");
            ((SharedPreferences) store6.preferences).edit().putString("suitRemotePath", suitRemotePath).apply();
            PreferenceStore store7 = PreferenceStore.getInstance();
            String suitFileName = activity.remoteConfig.getString("suit_file_name");
            ((SharedPreferences) store7.preferences).edit().putString("suitFilePath", suitFileName).apply();
            PreferenceStore store8 = PreferenceStore.getInstance();
            String bgRemotePath = activity.remoteConfig.getString("bg_remote_base_path");
            ((SharedPreferences) store8.preferences).edit().putString("bgremotepath", bgRemotePath).apply();
            PreferenceStore store9 = PreferenceStore.getInstance();
            String bgFilePath = activity.remoteConfig.getString("bg_filepath");
            ((SharedPreferences) store9.preferences).edit().putString("bggFilePath", bgFilePath).apply();
            PreferenceStore store10 = PreferenceStore.getInstance();
            String promotionalApps = activity.remoteConfig.getString("promotional_apps");
            ((SharedPreferences) store10.preferences).edit().putString("promotionalapps", promotionalApps).apply();
            PreferenceStore store11 = PreferenceStore.getInstance();
            boolean showAppPromotion = activity.remoteConfig.getBoolean("show_app_promotion");
            ((SharedPreferences) store11.preferences).edit().putBoolean("showapppromotionnew", showAppPromotion).apply();
            // Parsed separately because it is stored as an int rather than a string.
            String restrictedVersionCode = activity.remoteConfig.getString("restrictedversioncode");
            try {
                int versionCode = Integer.parseInt(restrictedVersionCode.concat(""));
                ((SharedPreferences) PreferenceStore.getInstance().preferences).edit().putInt("restrvercode", versionCode).apply();
            } catch (NumberFormatException e) {
                Log.e(activity.getClass().getName(), "RemoteConfig.NumberFormatException:" + e.getMessage());
            }
        } else {
            // The preference values kept from earlier fetches remain in use.
            Toast.makeText(activity, "Task Unsuccessful", 0).show();
        }
    }
}
