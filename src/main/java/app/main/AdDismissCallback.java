/*
 * Single-method callback, called when a full-screen ad no longer holds up the flow.
 */
package app.main;

/**
 * Told once a full-screen ad is over: dismissed, failed to show, or not available at all.
 */
public interface AdDismissCallback {
    void onFinished();
}
