/*
 * Static bitmap helpers: density-based dp conversion, aspect-preserving scaling, and a two-pass
 * decode that reads the bounds first to choose a sample size.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmap helpers: dp to px, fit into a box, sampled decode. */
public final class BitmapUtils {

    /** dp in pixels for the context's display density. */
    public static int dpToPx(Context context, int dp) {
        // Example: 24 dp at density 2.0 rounds to 48 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The bitmap scaled to fit within width × height, keeping its aspect ratio. */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // Example: 1000×500 into 300×300 takes min(0.3, 0.6) = 0.3 and gives 300×150. The max with
        // 1 keeps a very thin bitmap from rounding to zero.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** The file decoded with the power-of-two sample size that brings its longer side to maxSide or less. */
    public static Bitmap decodeSampled(int maxSide, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer division: 4000×3000 with maxSide 1024 tests 4000, then 2000, then 1000, and
        // stops at sample 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
