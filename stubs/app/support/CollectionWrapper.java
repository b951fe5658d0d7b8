package app.support;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

// Stands in for the shaded Guava AbstractMapBasedMultimap.WrappedList.
public class CollectionWrapper extends AbstractCollection {
    private final List delegate;

    /**
     * Keeps the delegate alone; Guava's WrappedList also keeps the key and the ancestor.
     */
    public CollectionWrapper(Object store, Object key, List delegate, CollectionWrapper ancestor) {
        this.delegate = delegate;
    }

    public Iterator iterator() {
        return delegate.iterator();
    }

    public int size() {
        return delegate.size();
    }
}
