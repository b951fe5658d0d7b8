// Stand-in for the Volley error listener inside Google Mobile Ads (onErrorResponse); reached by no job.
package com.google.android.gms.internal.ads;

public interface VolleyErrorListener {
    void onErrorResponse(VolleyError error);
}
