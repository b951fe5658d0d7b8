package androidx.appcompat.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's merged binding / holder (not AppCompat): a layout root and its six views by position
 * (v, w, x, y, z, A; no caller reads v, so it is not kept); u and w also serve as a plain holder's
 * two values.
 */
public final class h4_2 {
    public final ConstraintLayout root;
    public Object u;
    public Object w;
    public Object x;
    public Object y;
    public Object z;
    public Object A;

    public h4_2(ConstraintLayout root, View v, View w, View x, View y, View z, View A, int kind) {
        this(root, v, w, x, y, z, A);
    }

    public h4_2(ConstraintLayout root, View v, View w, View x, View y, View z, View A) {
        this.root = root;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
    }

    public final ConstraintLayout j() {
        return root;
    }
}
