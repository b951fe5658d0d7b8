package com.google.android.gms.internal.ads;

// Stands in for the Google Mobile Ads signal generator (its context and its generate call).
public class SignalGenerator {
    public Object context;

    public Object generateSignals(Object context, Object a, Object b, Object c, Object d) {
        return null;
    }
}
