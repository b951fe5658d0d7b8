package app.transform;

import com.bumptech.glide.g_2;

import i2.m_2;

import java.security.MessageDigest;

import k2.e0_2;

/**
 * Transformation that hands the resource back unchanged.
 */
public final class IdentityTransformation implements m_2 {
    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Writes nothing to the digest because there are no parameters to tell instances apart.
     */
    @Override
    public final void a(MessageDigest messageDigest) {
    }

    @Override
    public final e0_2 b(g_2 context, e0_2 resource, int outWidth, int outHeight) {
        // The same resource object comes back whatever width and height are requested.
        return resource;
    }

}
