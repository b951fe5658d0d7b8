// Stand-in for a string helper R8 placed in Firebase Analytics' measurement package (obfuscated name): f = concatenation.
package com.google.android.gms.internal.measurement;

public final class n2_2 {
    public static String f(String text, int value) {
        return text + value;
    }
}
