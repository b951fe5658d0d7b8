// Stand-in for Firebase Remote Config's ConfigContainer: a set of key/values and the time they were fetched.
package remotestore;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsContainer {
    public final JSONObject configs;
    public final long fetchTime;

    public SettingsContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    static SettingsContainer parse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        return new SettingsContainer(json.getJSONObject("configs_key"), json.getLong("fetch_time_key"));
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("configs_key", configs).put("fetch_time_key", fetchTime).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
