package bitmap;

import android.graphics.Bitmap;

// Stands in for Glide's LruPoolStrategy (package-private in Glide).
public interface LruPoolStrategy {
    String logBitmap(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);

    Bitmap removeLast();

    Bitmap get(int width, int height, Bitmap.Config config);

    String logBitmap(Bitmap bitmap);

    void put(Bitmap bitmap);
}
