// Stand-in for Google Mobile Ads' InitializationStatus (type only: the app reads no adapter status).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
