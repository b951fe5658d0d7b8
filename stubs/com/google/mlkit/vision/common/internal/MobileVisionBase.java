package com.google.mlkit.vision.common.internal;

import com.google.mlkit.vision.common.InputImage;
import mlkit.DetectionResult;

// Stands in for ML Kit's MobileVisionBase: the detector task it runs.
public class MobileVisionBase {
    public Detector detector;

    // Stands in for ML Kit's internal detector.
    public static class Detector {
        public DetectionResult run(InputImage image) {
            return null;
        }
    }
}
