/*
 * Caches typefaces by asset path, so each font file is read from assets once per process.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads a typeface from an asset path such as "fonts/font1.ttf", once per path.
 */
public final class FontLoader {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    private FontLoader() {
    }

    /**
     * synchronized so the lookup and the put happen together and concurrent callers get the same
     * instance. The context is only used on the first load of a path. If createFromAsset throws,
     * nothing is cached and the next call tries again.
     */
    public static synchronized Typeface load(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
