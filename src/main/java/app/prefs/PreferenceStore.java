package app.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velrenix.ussuiet.MyApp;

/**
 * The app's one preferences store: the default SharedPreferences, into which RemoteConfigListener
 * copies the remote values. Some readers name the same preferences prefs, and the access token
 * getToken.
 */
public final class PreferenceStore {
    public static PreferenceStore instance;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.prefs = preferences;
    }

    /**
     * Needs MyApp to be created first.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null)
            instance = new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()));
        return instance;
    }

    public final String getAccessToken() {
        return preferences.getString("gitaccestosbcbdvbbv", "");
    }

    public final String getToken() {
        return getAccessToken();
    }
}
