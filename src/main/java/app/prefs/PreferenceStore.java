/*
 * Wraps the application's default SharedPreferences in one lazily created, shared instance and
 * reads an access token from it.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velrenix.ussuiet.MyApp;

/**
 * The app's one preferences store: the default SharedPreferences, into which RemoteConfigListener
 * copies the remote values.
 */
public final class PreferenceStore {
    public static PreferenceStore instance;
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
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
        // Returns an empty string when the key has never been written.
        return preferences.getString("gitaccestosbcbdvbbv", "");
    }
}
