// Stand-in for the UMP SDK's lazy service holder.
package consent;

public final class ServiceHolder {
    private final Object value;

    ServiceHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
