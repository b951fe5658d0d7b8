package com.google.android.gms.internal.measurement;

// Stands in for a Firebase Analytics rule-engine value.
public interface RuleValue {
    Object value();
}
