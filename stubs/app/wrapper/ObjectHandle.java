// Stand-in for Play Services' ObjectWrapper (wraps the activity passed to the app-open ad's show; the stand-in keeps nothing).
package app.wrapper;

public final class ObjectHandle {
    public ObjectHandle(Object value) {
    }
}
