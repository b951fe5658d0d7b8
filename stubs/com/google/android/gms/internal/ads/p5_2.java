// Stand-in for a Google Mobile Ads internal error-callback interface (f = on error); reached by no job.
package com.google.android.gms.internal.ads;

public interface p5_2 {
    void f(r5_2 error);
}
