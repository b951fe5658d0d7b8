package supplier;

// Stands in for a Glide FactoryPools factory lambda.
public final class ValueSupplier {
    public final int kind;
    public final Object owner;

    public ValueSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
