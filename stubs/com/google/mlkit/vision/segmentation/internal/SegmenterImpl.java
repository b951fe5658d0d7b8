// Stand-in for ML Kit's selfie Segmenter implementation (com.google.mlkit.vision.segmentation.internal.SegmenterImpl): no model here,
// so a pixel counts as person (1.0) when its colour differs from the picture's top-left corner colour by more than
// TOLERANCE in some RGB channel, else as background (0.0). The corner is the first opaque pixel (the editor pads the
// photo with a transparent border); transparent pixels are background. Answers asynchronously.
package com.google.mlkit.vision.segmentation.internal;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class SegmenterImpl implements Segmenter {
    static final int TOLERANCE = 24;
    private final SegmentationClients clients;

    /** The options (single image or stream) make no difference here. */
    public SegmenterImpl(SegmentationClients clients, SelfieSegmenterOptions options) {
        this.clients = clients;
    }

    /** A task completing with the SegmentationMask of the image's size. */
    @Override
    public Task<SegmentationMask> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        TaskCompletionSource<SegmentationMask> task = new TaskCompletionSource<>();
        clients.executor.execute(() -> {
            try {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
                int corner = pixels.length > 0 ? pixels[0] : 0;
                for (int p : pixels) {
                    if (p >>> 24 == 0xff) {
                        corner = p;
                        break;
                    }
                }
                // Only 0.0 or 1.0 here, where the library's model gives confidences anywhere in
                // between.
                for (int p : pixels) buffer.putFloat(p >>> 24 != 0 && differs(p, corner) ? 1.0f : 0.0f);
                buffer.rewind();
                task.setResult(new SegmentationMask(w, h, buffer));
            } catch (RuntimeException e) {
                task.setException(e);
            }
        });
        return task.getTask();
    }

    private static boolean differs(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((a >>> shift) & 0xff) - ((b >>> shift) & 0xff)) > TOLERANCE) return true;
        }
        return false;
    }
}
