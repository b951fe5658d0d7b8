/*
 * Turns a tool bar click into an openTool call on the host activity, choosing the tool name from
 * the type fixed at construction.
 */
package app.background;

import android.view.View;

import com.velrenix.ussuiet.EditorActivity;

import app.util.ClickCallback;

public final class EditorMenuListener implements ClickCallback {
    public EditorMenuListener(EditorHomeFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public final int type;
    public final EditorHomeFragment owner;

    @Override
    public final void onClick(View v) {
        // Type 0 opens "eraser", 1 "bg", 2 "suit", 3 "text", and any other value "sticker". Each
        // case does nothing while owner.activityListener is null, and throws ClassCastException if
        // it is not an EditorActivity.
        switch (type) {
            case 0:
                if (owner.activityListener != null)
                    ((EditorActivity) owner.activityListener).openTool("eraser");
                return;
            case 1:
                if (owner.activityListener != null)
                    ((EditorActivity) owner.activityListener).openTool("bg");
                return;
            case 2:
                if (owner.activityListener != null)
                    ((EditorActivity) owner.activityListener).openTool("suit");
                return;
            case 3:
                if (owner.activityListener != null)
                    ((EditorActivity) owner.activityListener).openTool("text");
                return;
            default:
                if (owner.activityListener != null)
                    ((EditorActivity) owner.activityListener).openTool("sticker");
                return;
        }
    }
}
