/*
 * Stores a layout root plus positional views in untyped Object fields, which callers cast back to
 * the types they expect. The fields are not final, so first and second can also be reassigned as a
 * plain pair of values.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding of a layout root and its six views by position (first to sixth; no caller reads the
 * first view, so the constructor does not keep it). first and second also serve as a plain
 * holder's two values.
 */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    /**
     * The kind argument is ignored; this overload only forwards to the six-view constructor.
     */
    public LayoutBinding(ConstraintLayout root, View first, View second, View third, View fourth, View fifth, View sixth, int kind) {
        this(root, first, second, third, fourth, fifth, sixth);
    }

    public LayoutBinding(ConstraintLayout root, View first, View second, View third, View fourth, View fifth, View sixth) {
        // first is left null here.
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public final ConstraintLayout getRoot() {
        return root;
    }
}
