package com.google.android.gms.internal.ads;

// Stands in for Google Mobile Ads internal signal parameters (four values handed on as they are).
public class SignalParameters {
    public Object t;
    public Object u;
    public Object v;
    public Object w;
}
