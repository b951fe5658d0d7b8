// Stand-in for com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions.Builder: mode 1 = stream, 2 = single image.
package options;

public final class SegmenterOptionsBuilder {
    public int mode = 1;
}
