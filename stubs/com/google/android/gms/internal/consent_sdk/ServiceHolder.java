// Stand-in for the UMP SDK's lazy service holder.
package com.google.android.gms.internal.consent_sdk;

public final class ServiceHolder {
    private final Object value;

    ServiceHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
