/*
 * A TextView that drags itself with one finger by adding raw screen deltas to its translation. It
 * rebuilds its background whenever the selection flag or the background colour changes. Every
 * touch event goes first to a GestureDetector driven by a GestureHandler of kind 2, then to the
 * drag logic. setTextBackground and setActive share textBackground, so the fill survives border
 * toggles.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import app.main.GestureHandler;

/**
 * A text item on the editor canvas (also the text tool's preview): dragged by touch, marked by a
 * border while active, its background colour given by a tag string.
 */
public class SelectableView extends TextView {
    public final GestureDetector gestureDetector;
    public boolean active;
    public int textBackground = Color.TRANSPARENT;
    private float lastX;
    private float lastY;

    public SelectableView(Context context) {
        this(context, null);
    }

    public SelectableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureHandler(2, this));
        // Fixed padding in pixels, not dp.
        setPadding(16, 8, 16, 8);
    }

    /** Shows or hides the selection border. */
    public void setActive(boolean active) {
        this.active = active;
        // A new drawable each time, always filled with textBackground, so toggling the border
        // keeps the fill colour.
        GradientDrawable background = new GradientDrawable();
        background.setColor(textBackground);
        if (active) {
            // A 3 px orange stroke while active; the inactive state has no stroke.
            background.setStroke(3, 0xFFFF9800);
        }
        setBackground(background);
    }

    /** The tag names the background colour, e.g. "#FFFFFFFF"; "#00000000" clears it. */
    public void setTextBackground(String tag) {
        // parseColor throws IllegalArgumentException for a tag it cannot read, which leaves the
        // old colour in place.
        textBackground = Color.parseColor(tag);
        // Redraws with the current selection state, so the border is kept.
        setActive(active);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event before the drag handling, so it sees the whole gesture, moves included.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning true on the down event is what makes the later move events arrive.
                setActive(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because getX would shift along with the view's own
                // translation while it is being dragged.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return true;
        }
    }
}
