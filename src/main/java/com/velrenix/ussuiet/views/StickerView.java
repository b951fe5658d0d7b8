/*
 * Draws a list of sticker drawables over its children and edits the current one through its
 * transform matrix. When fingers go down, the sticker's matrix is saved in downMatrix. Every move
 * restores that snapshot and applies the total drag, scale or rotation since then, so changes
 * never build up step by step. The border and delete icon are drawn at the corners from
 * getMappedCorners, and hit tests use the same corners. The listener hears of every add and
 * remove.
 */
package com.velrenix.ussuiet.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import handlers.StickerListener;
import stickers.StickerDrawable;

/**
 * Holds the editor's stickers: one finger moves the touched sticker, two fingers scale and rotate
 * it, a tap on the delete icon at its top-left corner removes it. Icons and border show on the
 * current sticker while enabled (they are turned off before the canvas is saved).
 */
public class StickerView extends FrameLayout {
    /**
     * The only position addSticker treats specially; any other value leaves the sticker's matrix
     * as it is.
     */
    public static final int CENTER = 1;
    public StickerListener stickerListener;
    public final List<StickerDrawable> stickers = new ArrayList<>();
    public StickerDrawable current;
    public boolean showIcons = true;
    public boolean showBorder = true;
    /**
     * 12 dp in pixels; the delete icon's touch area is 1.5 times this radius.
     */
    public final float iconRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    private float downDistance;
    private float downAngle;
    /**
     * True when the gesture started on the delete icon; the sticker is removed only if the finger
     * also lifts on it.
     */
    private boolean deleting;
    /**
     * True while two fingers scale and rotate; a one-finger move translates only while it is
     * false.
     */
    private boolean zooming;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        iconRadius = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(0xFFFFFFFF);
        iconPaint.setColor(0xFFF44336);
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Adds the sticker; position CENTER scales it to half the view and centres it. */
    public void addSticker(StickerDrawable sticker, int position) {
        if (position == CENTER) {
            // Example: a 1000×800 view and a 400×200 sticker give min(1.25, 2) = 1.25, so the
            // sticker is drawn 500×250 at offset (250, 275).
            float scale = Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight());
            // Before layout the view width is 0, so the scale falls back to 1 and the translation
            // centres the sticker on the view's top-left corner.
            if (scale <= 0) {
                scale = 1;
            }
            sticker.matrix.setScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                    (getHeight() - sticker.getHeight() * scale) / 2f);
        }
        stickers.add(sticker);
        // The new sticker becomes current, so it gets the border and the icon at once.
        current = sticker;
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void remove(StickerDrawable sticker) {
        stickers.remove(sticker);
        // Removing any other sticker keeps the current selection.
        if (current == sticker) {
            current = null;
        }
        if (stickerListener != null) {
            stickerListener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, then the stickers in list order, so later stickers sit on top.
        super.dispatchDraw(canvas);
        for (StickerDrawable sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null) {
            float[] c = current.getMappedCorners();
            if (showBorder) {
                for (int i = 0; i < 4; i++) {
                    // c holds four corner points as x,y pairs; j wraps 3 back to 0 so the last
                    // edge closes the outline.
                    int j = (i + 1) % 4;
                    canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], borderPaint);
                }
            }
            if (showIcons) {
                // The delete icon sits on corner 0, the same point that onDeleteIcon tests.
                canvas.drawCircle(c[0], c[1], iconRadius, iconPaint);
            }
        }
    }

    private boolean onDeleteIcon(float x, float y) {
        if (!showIcons || current == null) {
            return false;
        }
        float[] c = current.getMappedCorners();
        // Example: at density 2 the radius is 24 px, so a touch within 36 px of the corner counts.
        return Math.hypot(x - c[0], y - c[1]) <= iconRadius * 1.5;
    }

    private StickerDrawable findSticker(float x, float y) {
        // Searched from the end to match the draw order, so the topmost sticker under the finger
        // wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                zooming = false;
                // The icon is tested before the sticker hit test, so it wins even where it lies
                // outside the sticker, and current is then kept.
                deleting = onDeleteIcon(downX, downY);
                if (!deleting) {
                    current = findSticker(downX, downY);
                    if (current == null) {
                        invalidate();
                        // Nothing was hit: current is cleared and false is returned, so the rest
                        // of this gesture is not delivered to this view.
                        return false;
                    }
                    downMatrix.set(current.matrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger takes a new snapshot and cancels a pending delete.
                if (current != null && event.getPointerCount() >= 2) {
                    downDistance = distance(event);
                    downAngle = angle(event);
                    downMatrix.set(current.matrix);
                    zooming = true;
                    deleting = false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null && !deleting) {
                    current.matrix.set(downMatrix);
                    if (zooming && event.getPointerCount() >= 2 && downDistance > 0) {
                        float midX = (event.getX(0) + event.getX(1)) / 2f;
                        float midY = (event.getY(0) + event.getY(1)) / 2f;
                        // Example: fingers 100 px apart at the snapshot and 150 px apart now scale
                        // by 1.5 about their midpoint; an angle that goes from 10° to 40° rotates
                        // by 30°.
                        float scale = distance(event) / downDistance;
                        current.matrix.postScale(scale, scale, midX, midY);
                        current.matrix.postRotate(angle(event) - downAngle, midX, midY);
                    } else if (!zooming) {
                        current.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (current != null) {
                    zooming = false;
                    downMatrix.set(current.matrix);
                    // Of the two pointers, the one not lifting stays down; saving the zoomed
                    // matrix and reseeding from that finger stops the sticker from jumping back.
                    int rest = event.getActionIndex() == 0 ? 1 : 0;
                    downX = event.getX(rest);
                    downY = event.getY(rest);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting away from the icon cancels the delete.
                if (deleting && onDeleteIcon(event.getX(), event.getY())) {
                    remove(current);
                }
                deleting = false;
                zooming = false;
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // atan2 gives −180° to 180°; when the angle crosses that boundary the difference jumps by
        // 360°, which is the same rotation.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
