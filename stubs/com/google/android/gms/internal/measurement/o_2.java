package com.google.android.gms.internal.measurement;

import java.util.List;
import script.Scope;

// Stands in for a Firebase Analytics rule-engine function (obfuscated name o_2).
public class o_2 {
    public n_2 a(Scope scope, List args) {
        return null;
    }
}
