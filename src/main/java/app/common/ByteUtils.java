package app.common;

/**
 * Hex digits, as Glide's Util keeps them for key strings.
 */
public final class ByteUtils {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
