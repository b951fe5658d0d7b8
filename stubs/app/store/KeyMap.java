package app.store;

import java.util.HashMap;
import java.util.Map;

// Stands in for Crashlytics' KeysMap.
public class KeyMap {
    public Map getKeys() {
        return new HashMap();
    }
}
