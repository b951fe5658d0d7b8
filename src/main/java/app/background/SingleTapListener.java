/*
 * Reports a finished single tap as handled, which BackgroundTouchListener treats as a selection.
 */
package app.background;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    public SingleTapListener() {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
