package app.util;

/**
 * One promoted app: the link a tap opens and the icon shown for it.
 */
public final class ImageItem {
    public final String link;
    public final String imageUrl;

    public ImageItem(String link, String imageUrl) {
        this.link = link;
        this.imageUrl = imageUrl;
    }
}
