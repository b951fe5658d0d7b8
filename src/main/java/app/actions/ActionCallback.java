/*
 * A single-method hook, so a lambda can serve as the confirm action.
 */
package app.actions;

/**
 * Called when the user confirms an exit dialog.
 */
public interface ActionCallback {
    void onAction();
}
