package bitmap;

import pool.Pool;

// Stands in for Glide's AttributeStrategy.KeyPool (package-private in Glide).
public class KeyPool extends Pool {
    public final int kind;

    public KeyPool(int kind) {
        this.kind = kind;
    }

    public Object get() {
        return new BitmapKey();
    }
}
