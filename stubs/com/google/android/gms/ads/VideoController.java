// Stand-in for Google Mobile Ads' VideoController: setRemote sets its remote (guarded by lock), setVideoLifecycleCallbacks
// sets the lifecycle callbacks.
package com.google.android.gms.ads;

public final class VideoController {
    /** Stand-in for VideoController.VideoLifecycleCallbacks. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public final Object lock = new Object();
    public Object remote;
    private VideoLifecycleCallbacks callbacks;

    public void setRemote(Object remote) {
        synchronized (lock) {
            this.remote = remote;
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // The callbacks are never invoked here; the real controller calls them on playback events.
        this.callbacks = callbacks;
    }
}
