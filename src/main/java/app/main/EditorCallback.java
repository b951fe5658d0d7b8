/*
 * Callbacks for EditorActivity. onAction runs the activity's base back press. onComplete pops the
 * top entry of the editor's fragment stack, if there is one, and re-enables zoom on the editor
 * fragment when it exists. Kind 6 and all other kinds do the same work.
 */
package app.main;

import app.actions.ActionCallback;
import app.background.StackChangeListener;
import com.velrenix.ussuiet.EditorActivity;

public final class EditorCallback implements ActionCallback, StackChangeListener {

    public final int kind;
    public final EditorActivity editor;

    public EditorCallback(EditorActivity editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final void onAction() {
        EditorActivity.callSuperOnBackPressed(editor);
    }

    public final void onComplete() {
        switch (kind) {
            case 6:
                // The size check keeps pop from running on an empty stack.
                if (editor.fragmentStack.size() > 0) {
                    editor.fragmentStack.pop();
                }
                if (editor.editorFragment != null) {
                    editor.editorFragment.enableZoomMode();
                }
                break;
            default:
                if (!editor.fragmentStack.isEmpty()) {
                    editor.fragmentStack.pop();
                }
                if (editor.editorFragment != null) {
                    editor.editorFragment.enableZoomMode();
                }
                break;
        }
    }
}
