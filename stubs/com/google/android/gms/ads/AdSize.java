// Stand-in for Google Mobile Ads' AdSize: width and height in dp; anchoredAdaptive marks a size the app computed as an
// anchored adaptive banner.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    private final int width, height;
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
