// Stand-in for Google Mobile Ads' internal mediation adapter creator; carries nothing.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
