// Stand-in for Google Mobile Ads' VideoController.VideoLifecycleCallbacks: a = onVideoEnd.
package h4;

public abstract class s_2 {
    public void a() {
    }
}
