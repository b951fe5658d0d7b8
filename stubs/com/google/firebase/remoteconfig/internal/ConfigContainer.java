// Stand-in for Firebase Remote Config's ConfigContainer: a set of key/values and the time they were fetched.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    private static final String CONFIGS_KEY = "configs_key";
    private static final String FETCH_TIME_KEY = "fetch_time_key";
    private final JSONObject configs;
    private final long fetchTime;

    /**
     * Keeps only the values and fetch time; the library's container also holds experiments,
     * personalization metadata and a template version number.
     */
    public ConfigContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public long getFetchTime() {
        return fetchTime;
    }

    static ConfigContainer copyOf(JSONObject containerJson) throws JSONException {
        return new ConfigContainer(containerJson.getJSONObject(CONFIGS_KEY), containerJson.getLong(FETCH_TIME_KEY));
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put(CONFIGS_KEY, configs).put(FETCH_TIME_KEY, fetchTime).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
