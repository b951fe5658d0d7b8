// Stand-in for Google Mobile Ads' internal MediaContent implementation: its remote and its VideoController.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.MediaContentRemote;

public final class MediaContentImpl {
    public final MediaContentRemote remote;
    public final VideoController videoController = new VideoController();

    public MediaContentImpl(MediaContentRemote remote) {
        this.remote = remote;
    }
}
