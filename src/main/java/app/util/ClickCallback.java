package app.util;

import android.view.View;

/**
 * A click handler the view helpers attach with setOnClickListener.
 */
public interface ClickCallback extends View.OnClickListener {
}
