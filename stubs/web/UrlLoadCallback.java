package web;

// Stands in for a Google Mobile Ads Volley completion callback.
public interface UrlLoadCallback {
    void onComplete(Object response);
}
