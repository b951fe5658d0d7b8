/*
 * Shared, lazily created holder for a list of bitmaps and one cropped bitmap.
 */
package app.util;

import android.graphics.Bitmap;


import java.util.ArrayList;

public final class CropImageHelper {
    public static CropImageHelper instance;
    public final ArrayList bitmaps = new ArrayList();
    public Bitmap croppedBitmap;
    public static final String TAG;

    static {
        TAG = "CropImageUtil".concat("test");
    }

    /**
     * Created on first call, with no locking.
     */
    public static CropImageHelper getInstance() {
        if (instance == null)
            instance = new CropImageHelper();

        return instance;
    }
}
