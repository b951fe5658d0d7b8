package com.google.android.gms.internal.measurement;

// Stands in for a Firebase Analytics internal flag check (obfuscated name p8_2).
public final class p8_2 {
    public static void a() {
    }
}
