/*
 * Handles clicks on the exit dialog's buttons, reading both the dialog and the exit action from
 * the shared PayloadHolder.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

import app.actions.ActionCallback;
import app.media.PayloadHolder;
import app.util.ClickCallback;

/**
 * Buttons of the exit dialog built by PayloadHolder: kind 0 (yes) closes the dialog and calls the
 * holder's exit callback, any other kind (no) only closes it.
 */
public final class ExitClickListener implements ClickCallback {
    public final PayloadHolder holder;
    public final int kind;

    public ExitClickListener(PayloadHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ((Dialog) holder.secondary).dismiss();
        if (kind == 0) {
            ((ActionCallback) holder.payload).onAction();
        }
    }
}
