/*
 * Keeps the five buttons of a tool bar in layout order. The constructor also takes the root, the
 * bar view and a kind, but stores none of them.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a five-button tool bar (editorhomefragment, erasebtnfragment): the buttons in layout
 * order; the root and the bar view (second) are not kept.
 */
public final class ToolsBinding {
    public final LinearLayout firstButton;
    public final LinearLayout secondButton;
    public final LinearLayout thirdButton;
    public final LinearLayout fourthButton;
    public final LinearLayout fifthButton;

    public ToolsBinding(ConstraintLayout root, LinearLayout first, View bar, LinearLayout second,
            LinearLayout third, LinearLayout fourth, LinearLayout fifth, int kind) {
        this.firstButton = first;
        this.secondButton = second;
        this.thirdButton = third;
        this.fourthButton = fourth;
        this.fifthButton = fifth;
    }
}
