// Stand-in for Google Mobile Ads' VideoController: G sets its remote (v, guarded by u), C sets the lifecycle callbacks.
package e;

public final class c_2 {
    public final Object u = new Object();
    public Object v;
    private h4.s_2 callbacks;

    public void G(Object remote) {
        synchronized (u) {
            v = remote;
        }
    }

    public void C(h4.s_2 callbacks) {
        this.callbacks = callbacks;
    }
}
