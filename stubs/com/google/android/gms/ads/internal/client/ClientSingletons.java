package com.google.android.gms.ads.internal.client;

// Stands in for the Google Mobile Ads client singletons and their flag reader (every flag reads false).
public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(Object flag) {
            return Boolean.FALSE;
        }
    }
}
