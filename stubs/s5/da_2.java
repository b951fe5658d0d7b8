// Stand-in for Google Mobile Ads' FullScreenContentCallback: a = dismissed, b = failed to show, c = showed.
package s5;

public abstract class da_2 {
    public void a() {
    }

    public void b(h4.a_2 error) {
    }

    public void c() {
    }
}
