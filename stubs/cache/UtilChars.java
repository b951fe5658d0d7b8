package cache;

// Stands in for the char buffers of Glide's Util (private in Glide): the hex digits and the 64-char buffer a
// SHA-256 digest is written into.
public final class UtilChars {
    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
    public static final char[] SHA_256_CHARS = new char[64];
}
