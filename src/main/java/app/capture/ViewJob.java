/*
 * A Callable that snapshots a view into an ARGB_8888 bitmap the size of the view, so the capture
 * can run as a submitted task.
 */
package app.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.concurrent.Callable;

/** Kind 2: draws the view into a new bitmap of its size; null when it cannot. */
public final class ViewJob implements Callable {
    public final View view;

    public ViewJob(int kind, View view) {
        this.view = view;
    }

    @Override
    public final Object call() {
        try {
            // A view that is not yet laid out has a width or height of 0, which makes createBitmap
            // throw; the catch turns that into a null result.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
