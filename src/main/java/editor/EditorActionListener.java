/*
 * Lets the eraser tools change the editor's mode without knowing the host's type.
 */
package editor;

/**
 * Host of the eraser tools: switches the editor's edit mode by name.
 */
public interface EditorActionListener {
    void applyEditMode(String mode);
}
