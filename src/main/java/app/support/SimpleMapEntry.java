/*
 * Read-only map entry pairing a key with a CollectionWrapper. WrappedIterator returns these for
 * multimap entries, and setValue always throws UnsupportedOperationException.
 */
package app.support;

import java.io.Serializable;

public final class SimpleMapEntry extends AbstractMapEntry implements Serializable {
    public final Object key;
    public final Object value;

    public SimpleMapEntry(Object key, CollectionWrapper wrapper) {
        this.key = key;
        this.value = wrapper;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object unused) {
        throw new UnsupportedOperationException();
    }
}
