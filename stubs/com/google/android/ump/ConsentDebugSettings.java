// Stand-in for the UMP SDK's com.google.android.ump.ConsentDebugSettings and its Builder. The app sets the builder's
// debugGeography field directly.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    /** The debug geography values. */
    public @interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    @DebugGeography
    public final int debugGeography;

    ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
    }

    public static class Builder {
        @DebugGeography
        public int debugGeography;

        /**
         * No addTestDeviceHashedId here, so the debug geography applies on any device; UMP applies
         * it only to test devices.
         */
        public Builder(Context context) {
        }

        public Builder setDebugGeography(@DebugGeography int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
