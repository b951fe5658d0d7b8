// Stand-in for com.google.mlkit.vision.segmentation.Segmenter: segments the person out of an image.
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface Segmenter {
    Task<SegmentationMask> process(InputImage image);
}
