/*
 * Wraps the splash layout's root and progress bar in final fields, set once in the constructor, so
 * the splash screen reaches them without id lookups.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of splas_activity; the image view is not kept. The two ints are the generated
 * binding's id numbers and are not used.
 */
public final class SplasActivityBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;

    public SplasActivityBinding(ConstraintLayout root, ProgressBar progressBar, ImageView imageView, int layoutId, int variant) {
        this.root = root;
        this.progressBar = progressBar;
    }

    /**
     * Returns the same root passed to the constructor.
     */
    public final ConstraintLayout getRoot() {
        return root;
    }
}
