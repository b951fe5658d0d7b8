// Stand-in for Meta Audience Network's NativeAd (type only).
package com.facebook.ads;

public class NativeAd implements Ad {
}
