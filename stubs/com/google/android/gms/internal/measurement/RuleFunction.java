package com.google.android.gms.internal.measurement;

import java.util.List;
import script.Scope;

// Stands in for a Firebase Analytics rule-engine function.
public class RuleFunction {
    public RuleValue apply(Scope scope, List args) {
        return null;
    }
}
