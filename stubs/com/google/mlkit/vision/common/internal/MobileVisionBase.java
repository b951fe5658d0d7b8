package com.google.mlkit.vision.common.internal;

// Stands in for ML Kit's MobileVisionBase: the detector task it runs.
public class MobileVisionBase {
    public Detector u;

    // Stands in for ML Kit's internal detector (obfuscated call z).
    public static class Detector {
        public h9.a_2 z(d9.a_2 image) {
            return null;
        }
    }
}
