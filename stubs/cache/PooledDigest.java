package cache;

import java.security.MessageDigest;

// Stands in for Glide's SafeKeyGenerator.PoolableDigestContainer (package-private in Glide).
public class PooledDigest {
    public MessageDigest messageDigest;
}
