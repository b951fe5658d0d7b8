/*
 * Has no fields or methods, so holding an instance triggers no behaviour.
 */
package listeners;

/**
 * Listener by kind. Kind 16: the editor's drawing view holds it as its action listener.
 */
public final class ActionListener {
    public ActionListener(int kind, Object target) {
    }
}
