// Stand-in for Google Mobile Ads' MediaContent: a = its remote, b = its VideoController.
package o4;

import com.google.android.gms.internal.ads.og;

public final class m2_2 {
    public final og a;
    public final e.c_2 b = new e.c_2();

    public m2_2(og remote) {
        this.a = remote;
    }
}
