/*
 * Video lifecycle callback whose end-of-video handler does nothing; populateNativeAdView attaches
 * it to native ads with video.
 */
package app.ads;

import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;

public final class NoOpAdCallback extends VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd()
    {
        // no-op
    }
}
