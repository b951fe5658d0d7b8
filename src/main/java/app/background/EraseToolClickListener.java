/*
 * Handles clicks on the eraser tool bar by dispatching on a type index fixed at construction,
 * either leaving the fragment or switching the edit mode and highlighting the matching button.
 */
package app.background;

import android.view.View;

import com.velrenix.ussuiet.EditorActivity;

import app.util.ClickCallback;

public final class EraseToolClickListener implements ClickCallback {
    public EraseToolClickListener(EraseBtnFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final int type;
    public final EraseBtnFragment fragment;

    @Override
    public final void onClick(View v) {
        // Type 0 removes the fragment by its tag "EraseBtnFragment" without checking binding.
        // Types 1, 2, 3 and any other value pass "magic", "manual", "repaire" and "onzoom" to
        // applyEditMode, then highlight the second, third, fourth and fifth button. The cast needs
        // editorActivity to be an EditorActivity, or it throws ClassCastException.
        switch (type) {
            case 0:
                fragment.removeOnBack("EraseBtnFragment");
                return;
            case 1:
                // binding is null after onDestroyView, so clicks arriving after the view is gone do nothing.
                // The same holds when editorActivity is null.
                if (fragment.editorActivity != null && fragment.binding != null) {
                    ((EditorActivity) fragment.editorActivity).applyEditMode("magic");
                    fragment.highlightTool(fragment.binding.secondButton);
                }
                return;
            case 2:
                if (fragment.editorActivity != null && fragment.binding != null) {
                    ((EditorActivity) fragment.editorActivity).applyEditMode("manual");
                    fragment.highlightTool(fragment.binding.thirdButton);
                }
                return;
            case 3:
                if (fragment.editorActivity != null && fragment.binding != null) {
                    ((EditorActivity) fragment.editorActivity).applyEditMode("repaire");
                    fragment.highlightTool(fragment.binding.fourthButton);
                }
                return;
            default:
                if (fragment.editorActivity != null && fragment.binding != null) {
                    ((EditorActivity) fragment.editorActivity).applyEditMode("onzoom");
                    fragment.highlightTool(fragment.binding.fifthButton);
                }
                return;
        }
    }
}
