package bitmap;

// Stands in for Glide's BaseKeyPool (package-private in Glide).
public abstract class BaseKeyPool {
    public abstract Object get();
}
