/*
 * Claims every single tap-up by returning true, so a GestureDetector built with this listener
 * reports taps as handled.
 */
package app.background;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ConsumeTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
