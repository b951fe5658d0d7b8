/*
 * A key made of a model plus a width and height, with equality and hashing over all three.
 * Instances come from a shared pool, with a new one created when the pool is empty.
 */
package app.loader;

import java.util.ArrayDeque;

public final class LoadKey {
    /**
     * Shared across threads, so every access in obtain happens inside a lock on the deque itself.
     */
    public static final ArrayDeque POOL;
    public int width;
    public int height;
    public Object model;

    static {
        POOL = new ArrayDeque(0);
    }

    public boolean equals(Object other) {
        if (other instanceof LoadKey) {
            LoadKey key = (LoadKey) other;
            return this.height == key.height && this.width == key.width && this.model.equals(key.model);
        }
        return false;
    }

    public int hashCode() {
        // For width 2 and height 3 this gives (2*31+3)*31 = 2015, and the model's hash is added to
        // that. The model must be non-null for this and for equals.
        int result = (this.width * 31 + this.height) * 31;
        return this.model.hashCode() + result;
    }

    public static LoadKey obtain(Object element) {
        LoadKey key;
        ArrayDeque loadKeys = LoadKey.POOL;
        synchronized (loadKeys) {
            key = (LoadKey) loadKeys.poll();
        }
        if (key == null) {
            key = new LoadKey();
        }
        // A pooled key still carries old values, so all three fields are reset. The size always
        // starts at 0 by 0.
        key.model = element;
        key.height = 0;
        key.width = 0;
        return key;
    }
}
