/*
 * Pairs a drawable with a Matrix that maps the drawable's own width-by-height box into view
 * coordinates. Drawing, corner mapping and hit testing all go through that one matrix. Changing
 * the matrix therefore moves, scales and turns the sticker in every use at once.
 */
package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A sticker on the StickerView: a drawable placed by a matrix (move, scale, rotate).
 */
public class StickerDrawable {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
        // The bounds are fixed to the intrinsic size at creation; from then on the matrix, not the
        // bounds, does all scaling.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public int getWidth() {
        // At least 1, so a drawable with no intrinsic size still gives a non-empty box: an
        // intrinsic width of -1 gives max(1, -1) = 1.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    public void draw(Canvas canvas) {
        // save and restore keep the matrix from affecting whatever the canvas draws next.
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The four corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The test runs in the sticker's own coordinates, so a turned or scaled sticker is hit
        // exactly on its drawn box. For example, with the matrix a translation by (100, 50), the
        // point (110, 60) maps back to (10, 10) and falls inside a 40 by 40 box.
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }
}
