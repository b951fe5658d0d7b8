package com.google.android.gms.internal.measurement;

// Stands in for a Firebase Analytics internal flag check.
public final class FlagCheck {
    public static void run() {
    }
}
