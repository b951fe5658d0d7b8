// Stand-in for Google Mobile Ads' internal no-op ad loader.
package com.google.android.gms.ads.internal.client;

public class NoOpAdLoader {
}
