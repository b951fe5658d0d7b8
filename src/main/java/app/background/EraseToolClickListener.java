package app.background;

import android.view.View;

import com.velrenix.ussuiet.EditorActivity;

import app.util.ClickCallback;

/**
 * type 0 removes the fragment tagged "EraseBtnFragment". Types 1 to 4 apply an edit mode and
 * highlight the matching button.
 */
public final class EraseToolClickListener implements ClickCallback {
    public EraseToolClickListener(EraseBtnFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final int type;
    public final EraseBtnFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                EraseBtnFragment fragment_a = fragment;
                fragment_a.removeOnBack("EraseBtnFragment");
                return;
            case 1:
                EraseBtnFragment fragment_b = fragment;
                // binding is null after onDestroyView, so clicks arriving after the view is gone do nothing.
                // The same holds when editorActivity is null.
                if (fragment_b.editorActivity != null && fragment_b.binding != null) {
                    ((EditorActivity) fragment_b.editorActivity).applyEditMode("magic");
                    fragment_b.highlightTool(fragment_b.binding.secondButton);
                }
                return;
            case 2:
                EraseBtnFragment fragment_c = fragment;
                if (fragment_c.editorActivity != null && fragment_c.binding != null) {
                    ((EditorActivity) fragment_c.editorActivity).applyEditMode("manual");
                    fragment_c.highlightTool(fragment_c.binding.thirdButton);
                }
                return;
            case 3:
                EraseBtnFragment fragment_d = fragment;
                if (fragment_d.editorActivity != null && fragment_d.binding != null) {
                    ((EditorActivity) fragment_d.editorActivity).applyEditMode("repaire");
                    fragment_d.highlightTool(fragment_d.binding.fourthButton);
                }
                return;
            default:
                EraseBtnFragment fragment_e = fragment;
                if (fragment_e.editorActivity != null && fragment_e.binding != null) {
                    ((EditorActivity) fragment_e.editorActivity).applyEditMode("onzoom");
                    fragment_e.highlightTool(fragment_e.binding.fifthButton);
                }
                return;
        }
    }
}
