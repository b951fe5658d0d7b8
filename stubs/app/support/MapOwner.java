package app.support;

// Stands in for the shaded Guava AbstractMapBasedMultimap.KeySet.
public class MapOwner {
    public Object multimap;
}
