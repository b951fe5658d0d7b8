package com.google.android.gms.internal.measurement;

import eval.EvalContext;

// Stands in for the Firebase Analytics rule-engine argument holder (obfuscated name d8_2).
public class d8_2 {
    public d8_2(EvalContext context) {
    }
}
