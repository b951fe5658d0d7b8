// Stand-in for com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions (built from its builder).
package options;

public final class SegmenterOptions {
    public SegmenterOptions(SegmenterOptionsBuilder builder) {}
}
