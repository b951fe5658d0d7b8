// Stand-in for an R8-merged Play Services options builder (kind 0: the client name); reached by no job.
package com.google.android.gms.internal.ads;

public final class ClientOptionsBuilder {
    public final int kind;
    public String clientName;

    public ClientOptionsBuilder(int kind) {
        this.kind = kind;
    }
}
