package com.google.android.gms.internal.measurement;

// Stands in for a Firebase Analytics rule-engine value (obfuscated name n_2).
public interface n_2 {
    Object b();
}
