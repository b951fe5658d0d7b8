package com.google.android.gms.internal.measurement;

// Stands in for the Firebase Analytics rule-engine snapshot, cloned before each rule runs.
public class EvalSnapshot implements Cloneable {
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
