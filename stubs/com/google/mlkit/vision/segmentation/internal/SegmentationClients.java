// Stand-in for ML Kit selfie segmentation's client registry (the shared instance SegmenterImpl is made from);
// runs the segmentations in the background.
package com.google.mlkit.vision.segmentation.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SegmentationClients {
    private static final SegmentationClients INSTANCE = new SegmentationClients();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "selfie-segmentation");
        t.setDaemon(true);
        return t;
    });

    public static SegmentationClients getInstance() {
        return INSTANCE;
    }
}
