/*
 * A click callback that closes the colour tool by removing the back-stack entry named
 * ColorFragment.
 */
package app.actions;

import android.view.View;

import app.background.ColorFragment;
import app.util.ClickCallback;

/**
 * Kind 6: the colour tool's back button closes the colour tool.
 */
public final class CloseColorToolAction implements ClickCallback {
    public final Object target;

    /**
     * The kind argument is ignored. The target is cast on click, so it must be a ColorFragment or
     * the click throws.
     */
    public CloseColorToolAction(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((ColorFragment) target).removeOnBack("ColorFragment");
    }
}
