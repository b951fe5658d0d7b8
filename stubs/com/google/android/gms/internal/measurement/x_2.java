package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executor;

// Stands in for a Crashlytics continuation lambda (merged under measurement.x_2).
public final class x_2 {
    public final Object owner;
    public final Executor executor;
    public final int kind;

    public x_2(Object owner, Executor executor, int kind) {
        this.owner = owner;
        this.executor = executor;
        this.kind = kind;
    }
}
