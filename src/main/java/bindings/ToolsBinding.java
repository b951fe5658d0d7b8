package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a five-button tool bar (editorhomefragment, erasebtnfragment): the buttons in layout
 * order, the bar view second.
 */
public final class ToolsBinding {
    public final ConstraintLayout root;
    public final LinearLayout firstButton;
    public final View bar;
    public final LinearLayout secondButton;
    public final LinearLayout thirdButton;
    public final LinearLayout fourthButton;
    public final LinearLayout fifthButton;

    public ToolsBinding(ConstraintLayout root, LinearLayout first, View bar, LinearLayout second,
            LinearLayout third, LinearLayout fourth, LinearLayout fifth, int kind) {
        this.root = root;
        this.firstButton = first;
        this.bar = bar;
        this.secondButton = second;
        this.thirdButton = third;
        this.fourthButton = fourth;
        this.fifthButton = fifth;
    }
}
