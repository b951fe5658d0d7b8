// Stand-in for a Google Mobile Ads internal error value; reached by no job.
package com.google.android.gms.internal.ads;

public class r5_2 {
}
