package pool;

// Stands in for Glide's BaseKeyPool (package-private in Glide).
public abstract class Pool {
    public abstract Object get();
}
