// Stand-in for the Audience Network mediation adapter's native-ad holder (its adapter).
package com.google.ads.mediation.facebook;

public class AdapterHolder {
    public Object adapter;
}
