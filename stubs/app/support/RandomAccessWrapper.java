package app.support;

import java.util.List;
import java.util.RandomAccess;

// Stands in for the shaded Guava AbstractMapBasedMultimap.RandomAccessWrappedList.
public class RandomAccessWrapper extends CollectionWrapper implements RandomAccess {
    public RandomAccessWrapper(Object store, Object key, List delegate, CollectionWrapper ancestor) {
        super(store, key, delegate, ancestor);
    }
}
