/*
 * A single-method hook, so callers can pass a lambda to run after a pop.
 */
package app.background;

/**
 * Told when a tool fragment has left the back stack.
 */
public interface StackChangeListener {
    void onComplete();
}
