package com.google.android.gms.internal.ads;

// Stands in for Google Mobile Ads internal signal parameters (obfuscated name lr).
public class lr {
    public Object t;
    public Object u;
    public Object v;
    public Object w;
}
