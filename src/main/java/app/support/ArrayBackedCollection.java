/*
 * Read-only collection base. Every mutator throws UnsupportedOperationException, and array export
 * rests on hooks that subclasses supply. toArray(a) sizes the target and lets the subclass fill it
 * through copyInto. A subclass that exposes a backing array, with from and to indexes, lets an
 * undersized request be answered by a single range copy instead. Spliterators come from
 * SpliteratorFactory.
 */
package app.support;

import app.collect.SpliteratorFactory;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;

public abstract class ArrayBackedCollection extends AbstractCollection implements Serializable {

    /**
     * Subclass hook that writes this collection's elements into the given array; toArray ignores
     * the returned int.
     */
    abstract int copyInto(Object[] elementsToAdd);

    @Override
    public abstract boolean contains(Object obj);

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        // Passing the shared zero-length array means an empty collection gets that same shared
        // array back, while any other size gets a newly allocated array.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] a) {
        // Calling getClass on a null array throws NullPointerException before any sizing work.
        a.getClass();
        final int size = this.size();
        if (a.length < size) {
            // With a backing array, the slice from getFromIndex to getToIndex is copied using a's
            // runtime array type. For example, indexes 2 and 5 give a three-element result.
            final Object[] delegate = getBackingArray();
            if (delegate != null) {
                return Arrays.copyOfRange(delegate, getFromIndex(), getToIndex(), a.getClass());
            }
            // Without a backing array, a new array of exactly size elements and a's component type
            // is made. Shrinking to length zero first means none of a's old contents are carried
            // into it.
            if (a.length != 0) {
                a = Arrays.copyOf(a, 0);
            }
            a = Arrays.copyOf(a, size);
        } else if (a.length > size) {
            // In a larger array, the slot just past the last element is set to null, as the
            // Collection contract asks, so callers can see where the data ends.
            a[size] = null;
        }
        copyInto(a);
        return a;
    }

    /**
     * toArray calls getToIndex and getFromIndex only when getBackingArray returns non-null, so a
     * subclass that overrides that hook must override both of these too.
     */
    int getToIndex() {
        throw new UnsupportedOperationException();
    }

    int getFromIndex() {
        throw new UnsupportedOperationException();
    }

    Object[] getBackingArray() {
        return null;
    }

    @Override
    public final Spliterator spliterator() {
        return SpliteratorFactory.create(this);
    }
}
