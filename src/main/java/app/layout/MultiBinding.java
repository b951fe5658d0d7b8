package app.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the suit_local layout: back button (first), download button (second) and the suit
 * list (recyclerView).
 */
public final class MultiBinding {
    public final ConstraintLayout root;
    public final View first;
    public final View second;
    public final View recyclerView;

    public MultiBinding(ConstraintLayout root, View first, View second, View recyclerView, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.recyclerView = recyclerView;
    }
}
