package log;

// Stands in for a Google Mobile Ads Volley completion callback.
public interface Callback {
    void onComplete(Object response);
}
