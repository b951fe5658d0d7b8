package app.config;

import java.util.HashMap;

// Stands in for ML Kit's default module-key table.
public final class KeyConfig {
    public static final KeyConfig DEFAULT = new KeyConfig();
    private final HashMap keys = new HashMap();

    public Object get(Object moduleId) {
        return keys.get(moduleId);
    }
}
