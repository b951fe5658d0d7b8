package app.background;

import android.view.View;

import com.velrenix.ussuiet.EditorActivity;

import app.util.ClickCallback;

/**
 * type selects the tool: 0 eraser, 1 bg, 2 suit, 3 text, any other value sticker.
 */
public final class EditorMenuListener implements ClickCallback {
    public EditorMenuListener(EditorHomeFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public final int type;
    public final EditorHomeFragment owner;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                BaseFragment owner_a = owner;
                // Clicks are ignored while activityListener is null. If it is not an
                // EditorActivity, the cast throws.
                if (owner_a.activityListener != null)
                    ((EditorActivity) owner_a.activityListener).openTool("eraser");
                return;
            case 1:
                BaseFragment owner_b = owner;
                if (owner_b.activityListener != null)
                    ((EditorActivity) owner_b.activityListener).openTool("bg");
                return;
            case 2:
                BaseFragment owner_c = owner;
                if (owner_c.activityListener != null)
                    ((EditorActivity) owner_c.activityListener).openTool("suit");
                return;
            case 3:
                BaseFragment owner_d = owner;
                if (owner_d.activityListener != null)
                    ((EditorActivity) owner_d.activityListener).openTool("text");
                return;
            default:
                BaseFragment owner_e = owner;
                if (owner_e.activityListener != null)
                    ((EditorActivity) owner_e.activityListener).openTool("sticker");
                return;
        }
    }
}
