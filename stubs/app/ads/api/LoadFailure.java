// Stand-in for Google Mobile Ads' LoadAdError.
package app.ads.api;

import com.google.android.gms.ads.AdError;

public class LoadFailure extends AdError {
    public LoadFailure(String message) {
        super(message);
    }
}
