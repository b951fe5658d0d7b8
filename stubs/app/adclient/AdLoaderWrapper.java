// Stand-in for Google Mobile Ads' internal ad-loader handle (also named o4.n2_2); built on NoOpAdLoader it loads nothing.
package app.adclient;

public class AdLoaderWrapper {
    public final AdLoaderBuilderDelegate builder;

    public AdLoaderWrapper(NoOpAdLoader none) {
        this.builder = null;
    }

    public AdLoaderWrapper(AdLoaderBuilderDelegate builder) {
        this.builder = builder;
    }
}
