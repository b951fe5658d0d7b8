package app.support;

import java.util.Map;

// Stands in for the shaded Guava AbstractMapEntry.
public abstract class AbstractMapEntry implements Map.Entry {
}
