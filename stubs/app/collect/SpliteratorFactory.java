package app.collect;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

// Stands in for the shaded Guava collection spliterator helper.
public final class SpliteratorFactory {
    public static Spliterator create(Collection collection) {
        return Spliterators.spliterator(collection, Spliterator.ORDERED | Spliterator.IMMUTABLE | Spliterator.NONNULL);
    }
}
