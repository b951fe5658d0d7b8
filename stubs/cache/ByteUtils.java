package cache;

import android.graphics.Bitmap;
import com.bumptech.glide.util.Util;

// Stands in for Glide's Util and SafeKeyGenerator buffers (the buffers are private in Glide).
public final class ByteUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];

    public static int sizeOf(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}
