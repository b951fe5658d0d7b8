/*
 * A plain holder for the suit_local layout's root and three views, set once in the constructor.
 * The views are typed as View, so callers cast recyclerView before they use it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the suit_local layout: back button, download button and the suit list (recyclerView).
 */
public final class SuitLocalBinding {
    public final ConstraintLayout root;
    public final View backButton;
    public final View downloadButton;
    public final View recyclerView;

    /**
     * kind is not stored.
     */
    public SuitLocalBinding(ConstraintLayout root, View backButton, View downloadButton, View recyclerView, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.recyclerView = recyclerView;
    }
}
