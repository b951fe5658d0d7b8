package app.support;

import java.util.HashMap;

// Stands in for the shaded ImmutableMap ML Kit builds from key/value pairs.
public final class ModuleRegistry {
    private final HashMap map = new HashMap();

    public ModuleRegistry(Object[] keysAndValues) {
        // Duplicate keys keep the last value here, where ImmutableMap throws.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
