/*
 * Moves and scales the view it is attached to: a one-finger drag adds the raw screen delta to its
 * translation, and a second finger starts a pinch that scales both axes. The pinch uses the scale
 * and finger distance captured when that second finger went down. lastX/lastY carry the previous
 * raw position from one move to the next. reseed makes the first move after a finger lifts only
 * record the position, so the pan does not jump.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

/** Pans the touched view with one finger and pinch-zooms it with two, by its scale and translation. */
public final class ZoomTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private float startDistance;
    private float startScale;
    private boolean reseed;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                reseed = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                // startDistance is 0 after a finger lifts, which blocks scaling until a new second
                // finger sets it again.
                if (event.getPointerCount() > 1 && startDistance > 0) {
                    // The scale is relative to the pinch start: scale 1 with fingers 200 px apart,
                    // now 300 px apart, gives 1 × 300 / 200 = 1.5.
                    float scale = startScale * distance(view, event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (event.getPointerCount() == 1 && !reseed) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                reseed = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the view moves on from where it is, not from the lifted one
                startDistance = 0;
                reseed = true;
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }

    /** Distance between the first two pointers on screen. */
    private static float distance(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        // getX/getY are in the view's own coordinates, which shrink as the view scales, so
        // multiplying by its scale turns them into screen pixels; without it the ratio would drift
        // as the view grows.
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}
