/*
 * Builds LoadData for media store Uris in one of three modes. Mode 0 reads any media store Uri
 * through a file-path fetcher. Mode 1 gives image thumbnails, and any other mode gives video
 * thumbnails. isSupportedUri splits image and video on a "video" path segment. Both thumbnail
 * modes give null unless the requested size fits a thumbnail.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public final class UriModelLoader implements ModelLoader {
    public final int mode;
    public final Context context;

    /**
     * Modes 1 and 2 keep the application context, while other modes keep the context as given.
     */
    public UriModelLoader(Context context, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                this.context = context;
                return;
            }
            this.context = context.getApplicationContext();
            return;
        }
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean handles(Object model) {
        // Every branch delegates to isSupportedUri, which holds the actual mode split.
        switch (this.mode) {
            case 0:
                return isSupportedUri((Uri) model);
            case 1:
                return isSupportedUri((Uri) model);
            default:
                return isSupportedUri((Uri) model);
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (this.mode) {
            case 0:
                return createLoadData((Uri) model, width, height, options);
            case 1:
                return createLoadData((Uri) model, width, height, options);
            default:
                return createLoadData((Uri) model, width, height, options);
        }
    }

    /**
     * A request fits a thumbnail only if neither side is Integer.MIN_VALUE and the size is at most
     * 512 by 384. For example, 300x200 fits, while 600x200 or 512x385 gives null. Video mode also
     * needs the TARGET_FRAME option to read -1, so an absent option or any other frame gives null.
     */
    public final LoadData createLoadData(Uri uri, int width, int height, Options options) {
        int withinLimits = 1;
        int wantsDefaultFrame = 0;
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                return new LoadData(new ObjectKey(uri), new FilePathFetcher(context, uri));
            case 1:
                boolean thumbnailSize;

                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    thumbnailSize = false;
                } else {
                    thumbnailSize = true;
                }
                if (thumbnailSize) {
                    return new LoadData(new ObjectKey(uri),
                            ThumbFetcher.buildImageFetcher(context, uri));
                }
                return null;
            default:
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    withinLimits = 0;
                }
                if (withinLimits != 0) {
                    Long frame = (Long) options.get(VideoDecoder.TARGET_FRAME);
                    if (frame != null && frame.longValue() == -1) {
                        wantsDefaultFrame = 1;
                    }
                    if (wantsDefaultFrame != 0) {
                        return new LoadData(new ObjectKey(uri),
                                ThumbFetcher.buildVideoFetcher(context, uri));
                    }
                }
                return null;
        }
    }

    /**
     * Mode 0 takes every media store Uri. Mode 1 takes those with no "video" path segment, and
     * other modes need that segment.
     */
    public final boolean isSupportedUri(Uri uri) {
        boolean result = false;
        switch (this.mode) {
            case 0:
                return MediaStoreUtil.isMediaStoreUri(uri);
            case 1:
                return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video") ?
                        true : result;
            default:
                return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video") ?
                        true : result;
        }
    }
}
