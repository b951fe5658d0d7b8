package app.background;

/**
 * Background mode read by ImageButtonTarget.
 */
public final class BackgroundSettings {
    public static int mode;

    private BackgroundSettings() {
    }
}
