package app.support;

import java.util.Collection;

// Stands in for the shaded Guava AbstractMapBasedMultimap.WrappedCollection.
public class CollectionOwner {
    public Collection contents;
    public Object parent;

    public void refreshIfEmpty() {
    }

    public void removeIfEmpty() {
    }
}
