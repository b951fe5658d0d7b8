package com.google.android.gms.internal.ads;

// Stands in for a Google Mobile Ads internal flag key.
public class AdsFlag {
}
