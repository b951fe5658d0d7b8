/*
 * Immutable holder of a key, an enabled flag and a spec, copied from a Builder's first, second and
 * third slots. The casts throw ClassCastException if a slot holds the wrong type. equals compares
 * the fields through ValueEquals.equal, and hashCode hashes key, enabled, a null and spec in that
 * order.
 */
package app.support;

import java.util.Arrays;

public final class ConfigEntry {
    public final KeyType key;
    public final Boolean enabled;
    public final SpecType spec;

    public ConfigEntry(Builder builder) {
        this.key = (KeyType) builder.first;
        this.enabled = (Boolean) builder.second;
        this.spec = (SpecType) builder.third;
    }

    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigEntry)) {
            return false;
        }
        ConfigEntry that = (ConfigEntry) obj;
        return ValueEquals.equal(this.key, that.key) && ValueEquals.equal(this.enabled, that.enabled) && ValueEquals.equal(null, null) && ValueEquals.equal(this.spec, that.spec);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.enabled, null, this.spec});
    }
}
