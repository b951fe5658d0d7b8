package supplier;

// Stands in for a Glide FactoryPools factory lambda.
public final class ValueSupplier {
    public ValueSupplier(int kind, Object owner) {
    }
}
