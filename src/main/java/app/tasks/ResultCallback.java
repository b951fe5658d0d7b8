/*
 * Single-method callback that a background task's result is handed to.
 */
package app.tasks;

/**
 * Receives a background task's result on the main thread.
 */
public interface ResultCallback {
    void onResult(Object result);
}
