package com.google.android.gms.internal.ads;

// Stands in for the Google Mobile Ads internal flag table (obfuscated name je).
public final class je {
    public static final fe x0 = new fe();
}
