package app.support;

import java.util.Map;

// Stands in for the shaded Guava AbstractMapBasedMultimap.AsMap.
public class MultiMapOwner {
    public Map map;
    public Object multimap;
}
