// Stand-in for com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions (built from its builder).
package options;

public final class SegmenterOptions {
    public final int mode;

    public SegmenterOptions(SegmenterOptionsBuilder builder) {
        mode = builder.mode;
    }
}
