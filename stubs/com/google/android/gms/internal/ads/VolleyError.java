// Stand-in for the Volley error inside Google Mobile Ads; reached by no job.
package com.google.android.gms.internal.ads;

public class VolleyError {
}
