// Stand-in for an R8-merged Play Services options builder (kind 0: client name in t); reached by no job.
package com.google.android.gms.internal.ads;

public final class rq {
    public final int kind;
    public String t;

    public rq(int kind) {
        this.kind = kind;
    }
}
