/*
 * Lets the tool bar pass a button id to its host without knowing the host's type.
 */
package editor;

/**
 * Host of the editor's tool bar: opens a tool by its button id.
 */
public interface EditorListener {
    void openTool(String buttonId);
}
