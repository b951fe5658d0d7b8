package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the descendants of root (root itself excluded), like
 * androidx.viewbinding.ViewBindings; null when there is none.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The same lookup under the name EditorFragment calls. */
    public static View find(View root, int id) {
        return findChildViewById(root, id);
    }
}
