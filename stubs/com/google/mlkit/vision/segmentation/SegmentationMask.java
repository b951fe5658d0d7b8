// Stand-in for com.google.mlkit.vision.segmentation.SegmentationMask: width x height confidences in row order
// (1.0 = person, 0.0 = background), read with buffer.getFloat() from position 0.
package segmentation;

import java.nio.ByteBuffer;

public final class FloatPixelMap {
    public final int width;
    public final int height;
    public final ByteBuffer buffer;

    public FloatPixelMap(int width, int height, ByteBuffer buffer) {
        this.width = width;
        this.height = height;
        this.buffer = buffer;
    }
}
