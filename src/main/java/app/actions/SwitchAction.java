package app.actions;

import android.view.View;

import app.background.ColorFragment;
import app.util.ClickCallback;

/**
 * Click actions by kind. Kind 6: the colour tool's back button closes the colour tool.
 */
public final class SwitchAction implements ClickCallback {
    public final Object target;

    public SwitchAction(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((ColorFragment) target).removeOnBack("ColorFragment");
    }
}
