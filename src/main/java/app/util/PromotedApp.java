/*
 * Immutable pair of a promoted app's link and its icon URL.
 */
package app.util;

/**
 * One promoted app: the link a tap opens and the icon shown for it.
 */
public final class PromotedApp {
    public final String link;
    public final String iconUrl;

    public PromotedApp(String link, String iconUrl) {
        this.link = link;
        this.iconUrl = iconUrl;
    }
}
