// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, under the method name the app's AdsInitializer implements.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void initializeMobileAdsSdk();
}
