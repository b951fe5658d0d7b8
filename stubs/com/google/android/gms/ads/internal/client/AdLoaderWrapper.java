// Stand-in for Google Mobile Ads' internal ad-loader handle; built on NoOpAdLoader it loads nothing.
package com.google.android.gms.ads.internal.client;

public class AdLoaderWrapper {
    public final AdLoaderBuilderDelegate builder;

    public AdLoaderWrapper(NoOpAdLoader none) {
        this.builder = null;
    }

    public AdLoaderWrapper(AdLoaderBuilderDelegate builder) {
        this.builder = builder;
    }
}
