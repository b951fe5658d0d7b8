package bitmap;

// Stands in for Glide's AttributeStrategy.KeyPool (package-private in Glide).
public class KeyPool extends BaseKeyPool {
    public KeyPool(int kind) {
    }

    public Object get() {
        return new BitmapKey();
    }
}
