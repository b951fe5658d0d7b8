/*
 * Lets the drawing view report its progress to a listener without knowing the listener's type.
 */
package ui;

/** Told the drawing's progress (its current path index) after the undo list changes. */
public interface ProgressHandler {
    void onProgressChanged(int progress);
}
