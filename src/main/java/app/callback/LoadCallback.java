package app.callback;

/**
 * The optional load listener ImageButtonTarget keeps; it only checks that one was given.
 */
public interface LoadCallback {
}
