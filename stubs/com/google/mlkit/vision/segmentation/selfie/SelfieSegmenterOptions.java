// Stand-in for com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions and its Builder. The app sets the
// builder's detectorMode field and builds through the constructor.
package com.google.mlkit.vision.segmentation.selfie;

public class SelfieSegmenterOptions {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;
    public final int detectorMode;

    public SelfieSegmenterOptions(Builder builder) {
        detectorMode = builder.detectorMode;
    }

    public static class Builder {
        public int detectorMode = STREAM_MODE;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(this);
        }
    }
}
