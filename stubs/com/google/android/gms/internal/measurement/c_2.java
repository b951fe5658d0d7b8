package com.google.android.gms.internal.measurement;

// Stands in for the Firebase Analytics rule-engine snapshot (obfuscated name c_2).
public class c_2 implements Cloneable {
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
