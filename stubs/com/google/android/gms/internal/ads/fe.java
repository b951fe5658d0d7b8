package com.google.android.gms.internal.ads;

// Stands in for a Google Mobile Ads internal flag key (obfuscated name fe).
public class fe {
}
