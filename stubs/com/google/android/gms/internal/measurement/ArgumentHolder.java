package com.google.android.gms.internal.measurement;

import eval.EvalContext;

// Stands in for the Firebase Analytics rule-engine argument holder built from an evaluation context.
public class ArgumentHolder {
    public ArgumentHolder(EvalContext context) {
    }
}
