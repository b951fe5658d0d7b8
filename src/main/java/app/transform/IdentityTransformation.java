/*
 * Glide transformation that returns every resource as it is and adds nothing to the cache key; the
 * shared INSTANCE can be reused everywhere.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transformation that hands the resource back unchanged.
 */
public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, and the same resource object comes back.
        return resource;
    }

}
