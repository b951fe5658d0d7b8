package app.support;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

// Stands in for the shaded Guava AbstractMapBasedMultimap.WrappedList.
public class CollectionWrapper extends AbstractCollection {
    public final Object store;
    public final Object key;
    public final List delegate;
    public final CollectionWrapper ancestor;

    public CollectionWrapper(Object store, Object key, List delegate, CollectionWrapper ancestor) {
        this.store = store;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    public Iterator iterator() {
        return delegate.iterator();
    }

    public int size() {
        return delegate.size();
    }
}
