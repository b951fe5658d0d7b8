/*
 * Shows a mutable copy of the picture and edits it in place. onTouchEvent routes by mode: mode 0
 * takes only the lift point and starts a FloodFillTask through magicErase, while modes 1 and 2
 * build a Path from down, move and up events and draw it with paintPath, which also records it in
 * four parallel history lists. setMode(5) sends the bitmap to the segmenter and hands the mask to
 * a BackgroundWorker, whose result goes to segmentCallback. Every edit draws into bitmap, so
 * onDraw only blits it.
 */
package app.editor;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import app.background.EditorFragment;
import app.media.PayloadHolder;
import app.tasks.ResultCallback;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmenter;
import listeners.ActionListener;
import ui.ProgressHandler;

/**
 * The cut-out being edited: draws bitmap and edits it by mode: 0 magic erase (flood fill from the
 * touched point), 1 manual erase, 2 repair (paints the original back), 3 zoom (touches go to the
 * container), 5 automatic cut-out by the segmenter.
 */
public class DrawingView extends ImageView {
    public static final String TAG = "DrawingView";
    /** Colour at the last magic-erase point; the threshold bar refills from it. */
    public static int fillSeed;

    public final Context context;
    public Bitmap bitmap;
    public Bitmap backupBitmap;
    public Segmenter segmenter;
    public ResultCallback segmentCallback;
    /** Set while a flood fill runs (FloodFillTask clears it when done). */
    public boolean filling;
    public boolean modified;
    /**
     * paths, colors, fillFlags and flags are parallel lists that are always inserted into and
     * trimmed at the same index; currentPath is the index of the last kept entry, or -1 when there
     * is none.
     */
    public final ArrayList<Path> paths = new ArrayList<>();
    public final ArrayList<Integer> colors = new ArrayList<>();
    public final ArrayList<Integer> fillFlags = new ArrayList<>();
    public final ArrayList<Boolean> flags = new ArrayList<>();
    public int currentPath = -1;
    public final ArrayList<Bitmap> undoStack = new ArrayList<>();
    public ProgressHandler listener;
    public int progress;
    public int tolerance = 30;
    public Point startPoint = new Point();
    public int canvasWidth;
    public int canvasHeight;
    public int currentColor;
    public ProgressDialog progressDialog;
    public int mode;
    public boolean drawEnabled;
    /**
     * The brush width in screen units; paintPath divides it by containerScale, so with radius 20
     * at scale 2 the stroke is 10 bitmap pixels wide and keeps its on-screen width.
     */
    public int radius = 20;
    public int offset;
    public float containerScale = 1.0f;
    /**
     * One paint, reconfigured for each stroke in paintPath.
     */
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path drawPath;

    public DrawingView(Context context) {
        super(context);
        this.context = context;
        // a new drawing has no magic-erase point yet, so the threshold bar has nothing to refill
        fillSeed = 0;
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setStrokeCap(Paint.Cap.ROUND);
    }

    public static int pixelIndex(int x, int y, int width) {
        // Row-major index; for example, x 3, y 2 in a 10-wide bitmap gives 2*10+3 = 23.
        return y * width + x;
    }

    @Override
    public void setImageBitmap(Bitmap source) {
        // Keeps a mutable ARGB_8888 copy so strokes and fills can draw into it without touching
        // the caller's bitmap; the canvas size follows that copy.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        canvasWidth = bitmap.getWidth();
        canvasHeight = bitmap.getHeight();
        requestLayout();
        invalidate();
    }

    public void setDrawEnabled(boolean enabled) {
        drawEnabled = enabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Needs both the segmenter and a bitmap; without them only the mode changes.
        if (mode == 5 && segmenter != null && bitmap != null) {
            // the mask comes back asynchronously; mode 0 of the worker cuts the person out with it
            segmenter.process(InputImage.fromBitmap(bitmap, 0))
                    .addOnSuccessListener(mask -> new PayloadHolder(13).submitTask(new BackgroundWorker(this, 0, mask), segmentCallback))
                    .addOnFailureListener(new FailureLogger(0));
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        tolerance = threshold;
    }

    public void setContainerScale(float scale) {
        containerScale = scale;
    }

    public void setUndoRedoListener(ProgressHandler listener) {
        this.listener = listener;
    }

    /** The view reports no actions, so the listener is not kept. */
    public void setActionListener(ActionListener actionListener) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before a bitmap is set the view measures normally. Afterwards it is exactly the bitmap's
        // pixel size, whatever the parent's specs, so touch coordinates map one to one onto bitmap
        // pixels.
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(canvasWidth, canvasHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled, or in modes such as 3 and 5, lets the touch reach the
        // parent container.
        if (!drawEnabled || bitmap == null || (mode != 0 && mode != 1 && mode != 2)) {
            return false;
        }
        // the brush works above the finger by offset, so the finger does not hide it
        float x = event.getX();
        // For example, with offset 100 a finger at y 500 edits row 400.
        float y = event.getY() - offset;
        if (mode == 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only the lift triggers the fill, so a drag in mode 0 makes a single fill where
                // it ended.
                magicErase((int) x, (int) y);
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawPath = new Path();
                drawPath.moveTo(x, y);
                // The zero-length segment makes a plain tap leave a dot.
                drawPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with no preceding down event in this view are ignored.
                if (drawPath != null) {
                    drawPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawPath != null) {
                    drawPath.lineTo(x, y);
                    paintPath(drawPath);
                    drawPath = null;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Manual erase clears along the path; repair paints the original picture back along it. */
    private void paintPath(Path path) {
        brush.setStrokeWidth(radius / containerScale);
        if (mode == 1) {
            brush.setShader(null);
            // CLEAR makes the stroked pixels fully transparent.
            brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            brush.setXfermode(null);
            // The stroke takes its pixels from EditorFragment.greenLayerShader instead of from a
            // colour.
            brush.setShader(EditorFragment.greenLayerShader);
        }
        new Canvas(bitmap).drawPath(path, brush);
        // Inserts after currentPath and then trims everything beyond it. For example, with 5
        // entries and currentPath 2 after two undos, the new stroke goes to index 3, currentPath
        // becomes 3, and the two entries that were at 3 and 4 are dropped, so the redo branch is
        // lost.
        paths.add(currentPath + 1, path);
        colors.add(currentPath + 1, currentColor);
        // fillFlags keeps the mode, 1 or 2; flags is true only for repair strokes.
        fillFlags.add(currentPath + 1, mode);
        flags.add(currentPath + 1, mode == 2);
        currentPath++;
        while (paths.size() > currentPath + 1) {
            paths.remove(currentPath + 1);
            colors.remove(currentPath + 1);
            fillFlags.remove(currentPath + 1);
            flags.remove(currentPath + 1);
        }
        modified = true;
        // The listener receives the new top index, the same value as currentPath.
        progress = currentPath;
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
        invalidate();
    }

    /** Clears the area of similar colour around the point, unless a fill is still running. */
    public void magicErase(int x, int y) {
        // Points outside the bitmap are ignored; for example, with a width of 100, x 99 is
        // accepted and x 100 is rejected. A tap while a fill is running is dropped, not queued.
        if (filling || x < 0 || y < 0 || x >= canvasWidth || y >= canvasHeight) {
            return;
        }
        startPoint = new Point(x, y);
        // The seed is stored before the fill starts, so the threshold bar can later refill from
        // the same colour.
        fillSeed = bitmap.getPixel(x, y);
        filling = true;
        new FloodFillTask(this, fillSeed, 1).execute(new Void[0]);
    }
}
