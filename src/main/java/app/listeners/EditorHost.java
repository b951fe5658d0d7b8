package app.listeners;

/**
 * The editor screen as its tool fragments see their host (EditorActivity); the fragments cast it
 * back to EditorActivity to open tools.
 */
public interface EditorHost {
}
