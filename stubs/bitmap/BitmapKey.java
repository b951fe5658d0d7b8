package bitmap;

import android.graphics.Bitmap;

// Stands in for Glide's AttributeStrategy.Key (package-private in Glide).
public class BitmapKey {
    public int width;
    public int height;
    public Bitmap.Config config;
}
