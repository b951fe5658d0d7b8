/*
 * Static helpers that either register a click listener on a view or call it directly with that
 * view.
 */
package app.ui;

import android.view.View;

/**
 * Attaches a click listener to a view, or runs one at once.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Runs the listener for the view at once (called from inside a click). */
    public static void handleClick(View view, View.OnClickListener listener) {
        // Calls onClick synchronously on the current thread; the listener need not be registered
        // on the view.
        listener.onClick(view);
    }
}
