package app.ui;

import android.view.View;

/**
 * Attaches click handlers; the callers name the same call setOnClick, setClickListener or
 * setClickCallback.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickCallback(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickAction(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Runs the listener for the view at once (called from inside a click). */
    public static void handleClick(View view, View.OnClickListener listener) {
        listener.onClick(view);
    }
}
