package util;

// Stands in for Glide's FactoryPools.threadSafe(size, factory).
public final class Lazy {
    public static Object of(int size, Object factory) {
        return factory;
    }
}
