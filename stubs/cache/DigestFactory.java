package cache;

import com.bumptech.glide.util.pool.FactoryPools;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// Stands in for the factory of SHA-256 digest containers that Glide's SafeKeyGenerator gives FactoryPools (an
// anonymous class in Glide).
public final class DigestFactory implements FactoryPools.Factory {
    public DigestFactory(int kind, Object owner) {
    }

    @Override
    public Object create() {
        PooledDigest digest = new PooledDigest();
        try {
            digest.messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        return digest;
    }
}
