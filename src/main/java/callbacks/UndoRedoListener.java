/*
 * Receives progress values and writes each one to the debug log; the constructor ignores kind and
 * target, so every instance behaves the same.
 */
package callbacks;

import android.util.Log;

import ui.ProgressHandler;

/**
 * Listener by kind. Kind 10: told the editor drawing's progress (its path index) after the undo
 * list changes; the editor has no undo/redo control, so it is only logged.
 */
public final class UndoRedoListener implements ProgressHandler {
    public UndoRedoListener(int kind, Object target) {
    }

    @Override
    public void onProgressChanged(int progress) {
        Log.d("EditorFragment", "drawing progress " + progress);
    }
}
