/*
 * Click handler for SuitLocalFragment, chosen by kind. Kind 0 opens the "downloadsuit" tool when a
 * host is attached; any other kind calls removeOnBack with "SuitLocalFragment".
 */
package app.background;

import android.view.View;

import com.velrenix.ussuiet.EditorActivity;

import app.listeners.EditorHost;

import app.util.ClickCallback;

public final class ClickAction implements ClickCallback {
    public final int kind;
    public final SuitLocalFragment owner;

    public ClickAction(SuitLocalFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:

                EditorHost cb = owner.activityListener;
                if (cb != null) {
                    ((EditorActivity) cb).openTool("downloadsuit");
                }
                break;
            default:
                owner.removeOnBack("SuitLocalFragment");
                break;
        }
    }
}
