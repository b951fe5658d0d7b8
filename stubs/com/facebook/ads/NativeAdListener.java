// Stand-in for Meta Audience Network's NativeAdListener (loaded / error only).
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
