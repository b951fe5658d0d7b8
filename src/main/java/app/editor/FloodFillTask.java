/*
 * Clears to transparent every pixel connected to DrawingView's startPoint whose colour is close to
 * targetColor, running the scan as an AsyncTask off the UI thread. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground runs floodFill, which rewrites
 * drawingView.bitmap, records each cleared pixel in filledPoints and may insert an empty entry
 * into the view's parallel path lists. onPostExecute closes the dialog, redraws and clears the
 * view's filling flag. Mode 0 reads pixels from backupBitmap; other modes first snapshot bitmap
 * into backupBitmap, fill bitmap in place and mark the view modified.
 */
package app.editor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.AsyncTask;

import com.velrenix.ussuiet.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Vector;

import ui.ProgressHandler;

public final class FloodFillTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * Every pixel cleared by the latest floodFill, in visiting order; a new Vector each fill, and
     * still null when targetColor is 0 and no fill ran.
     */
    public Vector<Point> filledPoints;
    public final int mode;
    public final DrawingView drawingView;
    /**
     * Colour the fill matches against; 0, transparent black, makes floodFill do nothing at all.
     */
    public final int targetColor;

    public FloodFillTask(DrawingView drawingView, int targetColor, int mode) {
        super();
        this.mode = mode;
        this.drawingView = drawingView;
        // Both branches store the same colour; mode only steers the other methods.
        switch (mode) {
            case 0:
                this.targetColor = targetColor;
                return;
            default:
                this.targetColor = targetColor;
                return;
        }
    }

    /**
     * paths, colors, fillFlags and flags are parallel lists and must be trimmed together to keep
     * indices aligned. With size 5 and currentPath 2, indices 3 and 4 are removed.
     */
    public final void truncateRedo() {
        DrawingView drawingView = this.drawingView;
        switch (this.mode) {
            case 0:
                while (drawingView.paths.size() > drawingView.currentPath + 1) {
                    drawingView.paths.remove(drawingView.currentPath + 1);
                    drawingView.colors.remove(drawingView.currentPath + 1);
                    drawingView.fillFlags.remove(drawingView.currentPath + 1);
                    drawingView.flags.remove(drawingView.currentPath + 1);
                }
                if (drawingView.undoStack != null) {
                    drawingView.fillFlags.size();
                }
                break;
            default:
                while (drawingView.paths.size() > drawingView.currentPath + 1) {
                    drawingView.paths.remove(drawingView.currentPath + 1);
                    drawingView.colors.remove(drawingView.currentPath + 1);
                    drawingView.fillFlags.remove(drawingView.currentPath + 1);
                    drawingView.flags.remove(drawingView.currentPath + 1);
                }
                if (drawingView.undoStack != null) {
                    drawingView.fillFlags.size();
                }
                // Only modes other than 0 pass drawingView.progress to the listener, which must be
                // a ProgressHandler or the cast fails.
                if (drawingView.listener != null) {
                    ((ProgressHandler) drawingView.listener).onProgressChanged(drawingView.progress);
                }
                break;
        }
    }

    /**
     * Compares red, green and blue separately against drawingView.tolerance and ignores alpha. A
     * zero on either side never matches, and floodFill relies on that: cleared pixels become 0, so
     * they are never matched or queued again. Example: with tolerance 10, rgb(100, 50, 200)
     * against rgb(108, 45, 195) differs by 8, 5 and 5 and matches; against rgb(112, 45, 195) the
     * red gap of 12 fails.
     */
    public final boolean similarColor(int color, int target) {
        DrawingView drawingView = this.drawingView;
        switch (this.mode) {
            case 0:
                if (color == 0 || target == 0) {
                    return false;
                }
                return color == target || (Math.abs(Color.red(color) - Color.red(target)) <= drawingView.tolerance && Math.abs(Color.green(color) - Color.green(target)) <= drawingView.tolerance && Math.abs(Color.blue(color) - Color.blue(target)) <= drawingView.tolerance);
            default:
                if (color == 0 || target == 0) {
                    return false;
                }
                return color == target || (Math.abs(Color.red(color) - Color.red(target)) <= drawingView.tolerance && Math.abs(Color.green(color) - Color.green(target)) <= drawingView.tolerance && Math.abs(Color.blue(color) - Color.blue(target)) <= drawingView.tolerance);
        }
    }

    // Scanline fill from the start point: matching pixels are cleared and collected in filledPoints.
    public final void floodFill() {
        DrawingView drawingView = this.drawingView;
        int targetColor = this.targetColor;
        switch (this.mode) {
            case 0:
                if (targetColor != 0) {
                    this.filledPoints = new Vector<>();
                    // Copy of startPoint, which must lie inside the canvas, since its index is
                    // read before any bounds check.
                    Point seed = new Point(drawingView.startPoint.x, drawingView.startPoint.y);
                    if (targetColor != 0) {
                        // Row-major copy of the canvas with stride canvasWidth; backupBitmap must
                        // be at least canvasWidth × canvasHeight or getPixels throws.
                        int[] pixels = new int[drawingView.canvasWidth * drawingView.canvasHeight];
                        drawingView.backupBitmap.getPixels(pixels, 0, drawingView.canvasWidth, 0, 0, drawingView.canvasWidth, drawingView.canvasHeight);
                        // Holds seed points for later scanlines; one pixel can be queued more than
                        // once, from both the row above and the row below.
                        LinkedList queue = new LinkedList();
                        queue.add(seed);
                        while (queue.size() > 0) {
                            Point left = (Point) queue.poll();
                            // Re-checking the polled point skips duplicates whose pixel an earlier
                            // scanline already cleared. The polled Point is then reused as the
                            // left cursor, which is harmless because it has left the queue.
                            if (similarColor(pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)], targetColor)) {
                                Point right = new Point(left.x + 1, left.y);
                                // Walks left, clearing each match and queuing matching pixels
                                // directly above and below. Example: in a row of width 6 where
                                // columns 1 to 4 match and the seed is at 3, this clears 3, 2 and
                                // 1 and stops at column 0, the edge step leaves 0, and the right
                                // walk clears 4 and stops at 5.
                                while (left.x > 0 && similarColor(pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)], targetColor)) {
                                    pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)] = 0;
                                    this.filledPoints.add(new Point(left.x, left.y));
                                    // The y checks keep the rows above and below inside the
                                    // canvas; the column is already inside because of the walk's
                                    // own x bound.
                                    if (left.y > 0 && similarColor(pixels[DrawingView.pixelIndex(left.x, left.y - 1, drawingView.canvasWidth)], targetColor)) {
                                        queue.add(new Point(left.x, left.y - 1));
                                    }
                                    if (left.y < drawingView.canvasHeight - 1 && similarColor(pixels[DrawingView.pixelIndex(left.x, left.y + 1, drawingView.canvasWidth)], targetColor)) {
                                        queue.add(new Point(left.x, left.y + 1));
                                    }
                                    left.x--;
                                }
                                // The pixel where the walk stopped is cleared and recorded
                                // only when it matches, which is the case at column 0.
                                if (similarColor(pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)], targetColor)) {
                                    pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)] = 0;
                                    this.filledPoints.add(new Point(left.x, left.y));
                                }
                                // Continues from the column after the seed with the same clearing
                                // and queuing, stopping at a mismatch or at canvasWidth.
                                while (right.x < drawingView.canvasWidth && similarColor(pixels[DrawingView.pixelIndex(right.x, right.y, drawingView.canvasWidth)], targetColor)) {
                                    pixels[DrawingView.pixelIndex(right.x, right.y, drawingView.canvasWidth)] = 0;
                                    this.filledPoints.add(new Point(right.x, right.y));
                                    if (right.y > 0 && similarColor(pixels[DrawingView.pixelIndex(right.x, right.y - 1, drawingView.canvasWidth)], targetColor)) {
                                        queue.add(new Point(right.x, right.y - 1));
                                    }
                                    if (right.y < drawingView.canvasHeight - 1 && similarColor(pixels[DrawingView.pixelIndex(right.x, right.y + 1, drawingView.canvasWidth)], targetColor)) {
                                        queue.add(new Point(right.x, right.y + 1));
                                    }
                                    right.x++;
                                }
                                // The same edge step applies to the right end, where right.x may
                                // equal canvasWidth and then names no pixel of this row.
                                if (right.x < drawingView.canvasWidth && similarColor(pixels[DrawingView.pixelIndex(right.x, right.y, drawingView.canvasWidth)], targetColor)) {
                                    pixels[DrawingView.pixelIndex(right.x, right.y, drawingView.canvasWidth)] = 0;
                                    this.filledPoints.add(new Point(right.x, right.y));
                                }
                            }
                        }
                        // The result goes to drawingView.bitmap, not back to backupBitmap, so
                        // backupBitmap keeps the unfilled pixels; bitmap must be mutable and at
                        // least canvas-sized.
                        drawingView.bitmap.setPixels(pixels, 0, drawingView.canvasWidth, 0, 0, drawingView.canvasWidth, drawingView.canvasHeight);
                    }
                    // An empty path entry is added only when none exists yet, when the current
                    // entry has a non-zero fill flag, or when currentPath is not the last entry.
                    // With currentPath −1, the entry goes to index 0 and currentPath becomes 0.
                    int pathIndex = drawingView.currentPath;
                    ArrayList<Boolean> flags = drawingView.flags;
                    ArrayList<Integer> colors = drawingView.colors;
                    ArrayList<Path> paths = drawingView.paths;
                    ArrayList<Integer> fillFlags = drawingView.fillFlags;
                    if (pathIndex < 0) {
                        paths.add(drawingView.currentPath + 1, new Path());
                        colors.add(drawingView.currentPath + 1, Integer.valueOf(drawingView.currentColor));
                        fillFlags.add(drawingView.currentPath + 1, 0);
                        flags.add(drawingView.currentPath + 1, false);
                        drawingView.currentPath++;
                        truncateRedo();
                    } else if (fillFlags.get(pathIndex).intValue() != 0 || drawingView.currentPath != fillFlags.size() - 1) {
                        // Example: with three entries and currentPath 0, the new entry goes in at
                        // 1, currentPath becomes 1, and truncateRedo drops indices 2 and 3, the
                        // entries that followed the old current one.
                        paths.add(drawingView.currentPath + 1, new Path());
                        colors.add(drawingView.currentPath + 1, Integer.valueOf(drawingView.currentColor));
                        fillFlags.add(drawingView.currentPath + 1, 0);
                        flags.add(drawingView.currentPath + 1, false);
                        drawingView.currentPath++;
                        truncateRedo();
                    }
                }
                break;
            default:
                if (targetColor != 0) {
                    this.filledPoints = new Vector<>();
                    // Snapshot taken before any pixel is cleared: the same backupBitmap that
                    // mode-0 fills read from.
                    drawingView.backupBitmap = drawingView.bitmap.copy(drawingView.bitmap.getConfig(), true);
                    Bitmap bitmap = drawingView.bitmap;
                    Point seed = new Point(drawingView.startPoint.x, drawingView.startPoint.y);
                    if (targetColor != 0) {
                        int[] pixels = new int[drawingView.canvasWidth * drawingView.canvasHeight];
                        // Unlike mode 0, the pixels are read from bitmap and written back to it,
                        // so each fill builds on the one before.
                        bitmap.getPixels(pixels, 0, drawingView.canvasWidth, 0, 0, drawingView.canvasWidth, drawingView.canvasHeight);
                        LinkedList queue = new LinkedList();
                        queue.add(seed);
                        while (queue.size() > 0) {
                            Point left = (Point) queue.poll();
                            if (similarColor(pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)], targetColor)) {
                                Point right = new Point(left.x + 1, left.y);
                                while (left.x > 0 && similarColor(pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)], targetColor)) {
                                    pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)] = 0;
                                    this.filledPoints.add(new Point(left.x, left.y));
                                    if (left.y > 0 && similarColor(pixels[DrawingView.pixelIndex(left.x, left.y - 1, drawingView.canvasWidth)], targetColor)) {
                                        queue.add(new Point(left.x, left.y - 1));
                                    }
                                    if (left.y < drawingView.canvasHeight - 1 && similarColor(pixels[DrawingView.pixelIndex(left.x, left.y + 1, drawingView.canvasWidth)], targetColor)) {
                                        queue.add(new Point(left.x, left.y + 1));
                                    }
                                    left.x--;
                                }
                                if (similarColor(pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)], targetColor)) {
                                    pixels[DrawingView.pixelIndex(left.x, left.y, drawingView.canvasWidth)] = 0;
                                    this.filledPoints.add(new Point(left.x, left.y));
                                }
                                while (right.x < drawingView.canvasWidth && similarColor(pixels[DrawingView.pixelIndex(right.x, right.y, drawingView.canvasWidth)], targetColor)) {
                                    pixels[DrawingView.pixelIndex(right.x, right.y, drawingView.canvasWidth)] = 0;
                                    this.filledPoints.add(new Point(right.x, right.y));
                                    if (right.y > 0 && similarColor(pixels[DrawingView.pixelIndex(right.x, right.y - 1, drawingView.canvasWidth)], targetColor)) {
                                        queue.add(new Point(right.x, right.y - 1));
                                    }
                                    if (right.y < drawingView.canvasHeight - 1 && similarColor(pixels[DrawingView.pixelIndex(right.x, right.y + 1, drawingView.canvasWidth)], targetColor)) {
                                        queue.add(new Point(right.x, right.y + 1));
                                    }
                                    right.x++;
                                }
                                if (right.x < drawingView.canvasWidth && similarColor(pixels[DrawingView.pixelIndex(right.x, right.y, drawingView.canvasWidth)], targetColor)) {
                                    pixels[DrawingView.pixelIndex(right.x, right.y, drawingView.canvasWidth)] = 0;
                                    this.filledPoints.add(new Point(right.x, right.y));
                                }
                            }
                        }
                        bitmap.setPixels(pixels, 0, drawingView.canvasWidth, 0, 0, drawingView.canvasWidth, drawingView.canvasHeight);
                    }
                    // This mode always adds a new path entry after currentPath and marks the view
                    // modified.
                    drawingView.paths.add(drawingView.currentPath + 1, new Path());
                    drawingView.colors.add(drawingView.currentPath + 1, Integer.valueOf(drawingView.currentColor));
                    drawingView.fillFlags.add(drawingView.currentPath + 1, 0);
                    drawingView.flags.add(drawingView.currentPath + 1, false);
                    drawingView.currentPath++;
                    truncateRedo();
                    drawingView.modified = true;
                }
                break;
        }
    }

    /**
     * Runs on the UI thread and needs the dialog created in onPreExecute. Clearing filling comes
     * last. Only non-zero modes drop the dialog reference.
     */
    public final void dismissProgress() {
        DrawingView drawingView = this.drawingView;
        switch (this.mode) {
            case 0:
                drawingView.progressDialog.dismiss();
                drawingView.invalidate();
                drawingView.filling = false;
                break;
            default:
                drawingView.progressDialog.dismiss();
                drawingView.progressDialog = null;
                drawingView.invalidate();
                drawingView.filling = false;
                break;
        }
    }

    @Override
    public final Bitmap doInBackground(Void... params) {
        switch (this.mode) {
            case 0:
                floodFill();
                return null;
            default:
                floodFill();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                dismissProgress();
                return;
            default:
                dismissProgress();
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        DrawingView drawingView = this.drawingView;
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                drawingView.progressDialog = new ProgressDialog(drawingView.getContext());
                drawingView.progressDialog.setMessage(drawingView.context.getResources().getString(R.string.wait));
                drawingView.progressDialog.setCancelable(false);
                drawingView.progressDialog.show();
                return;
            default:
                super.onPreExecute();
                drawingView.progressDialog = new ProgressDialog(drawingView.getContext());
                drawingView.progressDialog.setMessage(drawingView.context.getResources().getString(R.string.wait));
                drawingView.progressDialog.setCancelable(false);
                drawingView.progressDialog.show();
                return;
        }
    }
}
