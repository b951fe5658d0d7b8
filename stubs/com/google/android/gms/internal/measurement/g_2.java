package com.google.android.gms.internal.measurement;

// Stands in for a Firebase Analytics rule-engine number value (obfuscated name g_2).
public class g_2 implements n_2 {
    public Object b() {
        return null;
    }
}
