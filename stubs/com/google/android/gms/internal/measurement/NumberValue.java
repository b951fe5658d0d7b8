package com.google.android.gms.internal.measurement;

// Stands in for a Firebase Analytics rule-engine number value.
public class NumberValue implements RuleValue {
    public Object value() {
        return null;
    }
}
