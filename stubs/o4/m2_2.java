// Stand-in for Google Mobile Ads' MediaContent: a = its remote, b = its VideoController.
package o4;

import com.google.android.gms.internal.ads.og;

public final class m2_2 {
    public final og a;
    public final com.google.android.gms.ads.VideoController b = new com.google.android.gms.ads.VideoController();

    public m2_2(og remote) {
        this.a = remote;
    }
}
