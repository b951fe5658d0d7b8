package bitmap;

import pool.Pool;

// Stands in for Glide's AttributeStrategy.KeyPool (package-private in Glide).
public class KeyPool extends Pool {
    public KeyPool(int kind) {
    }

    public Object get() {
        return new BitmapKey();
    }
}
