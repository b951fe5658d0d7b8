// Stand-in for Play Services' ObjectWrapper (wraps the activity passed to the app-open ad's show).
package app.wrapper;

public final class ObjectHandle {
    public final Object value;

    public ObjectHandle(Object value) {
        this.value = value;
    }
}
