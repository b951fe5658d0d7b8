// Stand-in for com.google.mlkit.vision.segmentation.SegmentationMask: width x height confidences in row order
// (1.0 = person, 0.0 = background), read with buffer.getFloat() from position 0. The app reads the fields directly.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

public final class SegmentationMask {
    public final int width;
    public final int height;
    public final ByteBuffer buffer;

    public SegmentationMask(int width, int height, ByteBuffer buffer) {
        this.width = width;
        this.height = height;
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
