/*
 * Click listener for an EditorHomeFragment that maps its type code to an EditorMenuListener action
 * code and runs it through ViewUtils.handleClick: type 0 maps to 2, 1 to 0, 2 to 1, 3 to 4, and
 * any other type to 3.
 */
package app.background;

import android.view.View;

import app.ui.ViewUtils;

public final class ToolClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects which menu action onClick builds.
     */
    public final int type;
    public final EditorHomeFragment owner;

    public ToolClickListener(EditorHomeFragment editorHomeFragment, int i) {
        this.type = i;
        this.owner = editorHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ViewUtils.handleClick(view, new EditorMenuListener(this.owner, 2));
                return;
            case 1:
                ViewUtils.handleClick(view, new EditorMenuListener(this.owner, 0));
                return;
            case 2:
                ViewUtils.handleClick(view, new EditorMenuListener(this.owner, 1));
                return;
            case 3:
                ViewUtils.handleClick(view, new EditorMenuListener(this.owner, 4));
                return;
            default:
                ViewUtils.handleClick(view, new EditorMenuListener(this.owner, 3));
                return;
        }
    }
}
