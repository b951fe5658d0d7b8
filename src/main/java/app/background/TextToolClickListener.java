/*
 * Dispatches the text tool's clicks by type. Type 0 copies the clicked button's tag into the
 * preview background of a TextEditorFragment; any other type forwards the view to a ClickCallback.
 */
package app.background;

import android.view.View;
import android.widget.ImageButton;

import app.util.ClickCallback;

/**
 * type 0 sets a TextEditorFragment's text background. Any other type runs target as v's click
 * callback.
 */
public final class TextToolClickListener implements View.OnClickListener {

    /**
     * onClick casts target according to type, so the target's class must match the type or the
     * click throws a ClassCastException.
     */
    public TextToolClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final int type;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // v must be an ImageButton with a non-null tag, and target must be a
                // TextEditorFragment.
                String tag = ((ImageButton) v).getTag().toString();
                ((TextEditorFragment) target).textPreview.setTextBackground(tag);
                break;
            default:
                // Runs the callback for this click.
                ((ClickCallback) target).onClick(v);
                break;
        }
    }
}
