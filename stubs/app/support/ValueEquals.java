package app.support;

import java.util.Objects;

// Stands in for the shaded Guava Objects.equal.
public final class ValueEquals {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
