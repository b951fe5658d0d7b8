package bitmap;

import android.graphics.Bitmap;

// Stands in for Glide's LruPoolStrategy (package-private in Glide).
public interface Resizer {
    String describe(int width, int height, Bitmap.Config config);

    int getSizeInBytes(Bitmap bitmap);

    Bitmap pollBitmap();

    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    String describeBitmap(Bitmap bitmap);

    void returnBitmap(Bitmap bitmap);
}
