/*
 * Iterator over three kinds of source, chosen by kind. Kind 0 walks a CollectionOwner's contents
 * and checks that the owner still holds the same collection. Kind 1 walks a MultiMapOwner's map
 * entries and returns each as a SimpleMapEntry over a list wrapper. Kind 2 walks a MapOwner's
 * entries and returns only the keys. For kinds 1 and 2, snapshot holds what the last next returned
 * so that remove can clear that key's values; remove then resets it to null, which allows only one
 * remove per next.
 */
package app.support;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class WrappedIterator implements Iterator {
    public final Iterator delegate;
    /**
     * Always 0, 1 or 2, fixed by the constructor; hasNext, next and remove all switch on it.
     */
    public final int kind;
    public final Object owner;
    /**
     * For kind 0, the contents reference seen at construction. For kind 1, the last returned value
     * collection. For kind 2, the last returned entry. For kinds 1 and 2, null means there is
     * nothing to remove.
     */
    public Object snapshot;


    /**
     * Kind 0 with a caller-supplied list iterator. The current contents object is recorded so that
     * checkForComodification can detect the owner swapping in a different collection.
     */
    public WrappedIterator(CollectionOwner owner2, ListIterator delegate) {
        kind = 0;
        this.owner = owner2;
        snapshot = owner2.contents;
        this.delegate = delegate;
    }

    public WrappedIterator(CollectionOwner owner2) {
        kind = 0;
        this.owner = owner2;
        final Collection contents = owner2.contents;
        snapshot = contents;
        // Lists get a listIterator; any other collection gets a plain iterator.
        this.delegate = contents instanceof List ? ((List) contents).listIterator() : contents.iterator();
    }

    public WrappedIterator(MultiMapOwner multimap) {
        kind = 1;
        this.owner = multimap;
        // snapshot stays null until the first next, so calling remove first throws
        // IllegalStateException.
        this.delegate = multimap.map.entrySet().iterator();
    }

    public WrappedIterator(MapOwner map, Iterator delegate) {
        kind = 2;
        this.delegate = delegate;
        this.owner = map;
    }

    public final boolean hasNext() {
        final var delegate = this.delegate;
        switch (kind) {
            case 0: {
                // The owner's contents are checked before delegating, so a swapped collection
                // throws ConcurrentModificationException rather than iterating the old one.
                this.checkForComodification();
                return delegate.hasNext();
            }
            case 1:
                return delegate.hasNext();
            default:
                return delegate.hasNext();
        }
    }

    public final Object next() {
        final var delegate = this.delegate;
        switch (kind) {
            case 0: {
                this.checkForComodification();
                return delegate.next();

            }
            case 1: {
                // Each entry's value is cast to List below; a non-List value throws
                // ClassCastException.
                final var entry = (Map.Entry<Object, Collection<Object>>) delegate.next();
                // The raw value collection is kept so that remove can clear it after the map entry
                // is gone.
                snapshot = entry.getValue();

                final Object key = entry.getKey();
                final Collection<Object> value = entry.getValue();

                final var store = ((MultiMapOwner) owner).multimap;

                // getClass on the store throws NullPointerException right away if the multimap
                // reference is null.
                store.getClass();
                final List list = (List) value;
                // Lists that implement RandomAccess get a RandomAccessWrapper, others a
                // CollectionWrapper; both are bound to the store and the key.
                CollectionWrapper wrapper = list instanceof RandomAccess
                        ? new RandomAccessWrapper(store, key, list, null)
                        : new CollectionWrapper(store, key, list, null);

                return new SimpleMapEntry(key, wrapper);
            }
            default: {
                // Only the key is returned, but the whole entry is kept so that remove can reach
                // its value collection.
                final var entry = ((Map.Entry) delegate.next());
                snapshot = entry;
                return entry.getKey();
            }
        }
    }

    public final void remove() {
        final Object owner = this.owner;
        final var delegate = this.delegate;
        switch (kind) {
            case 0: {
                // After removing through the delegate, the owner is given a chance to act through
                // removeIfEmpty; the getClass call throws NullPointerException if the parent is
                // null.
                delegate.remove();

                final var owner2 = (CollectionOwner) owner;
                owner2.parent.getClass();
                owner2.removeIfEmpty();
                return;
            }
            case 1: {
                // snapshot is null before the first next and after each remove, which is how a
                // second remove without a next is rejected.
                final boolean hasCurrent = (Collection<Object>) this.snapshot != null;
                if (hasCurrent) {
                    // The map entry is removed first and then the detached value collection is
                    // cleared, so anyone still holding that collection also sees it empty.
                    delegate.remove();
                    final var store = ((MultiMapOwner) owner).multimap;
                    store.getClass();
                    ((Collection) this.snapshot).size();
                    ((Collection) this.snapshot).clear();
                    this.snapshot = null;

                } else {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                return;
            }
            default: {
                final boolean hasCurrent = ((Map.Entry<Object, Collection<Object>>) this.snapshot) != null;
                if (hasCurrent) {
                    // The value collection is read from the stored entry before the delegate
                    // removes it, then cleared, and snapshot is reset.
                    final Collection<Object> holder = (Collection<Object>) ((Map.Entry<Object, Collection<Object>>) this.snapshot).getValue();
                    delegate.remove();
                    final var owner2 = (MapOwner) owner;
                    owner2.multimap.getClass();
                    holder.size();
                    holder.clear();
                    this.snapshot = null;
                } else {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
            }
        }
    }

    /**
     * Calls refreshIfEmpty on the owner, then requires the owner's contents to be the very object
     * recorded in snapshot. The check compares identity, not equality, so any replacement
     * collection throws even if its elements are the same.
     */
    final void checkForComodification() {
        final var owner = ((CollectionOwner) this.owner);
        owner.refreshIfEmpty();
        if (owner.contents != (Collection<Object>) this.snapshot) {
            throw new ConcurrentModificationException();
        }
    }
}
