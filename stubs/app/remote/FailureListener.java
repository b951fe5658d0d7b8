// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play Services Tasks).
package app.remote;

public interface FailureListener {
    void onFailure(Exception e);
}
