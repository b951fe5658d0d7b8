/*
 * Takes a newly loaded native ad, destroys the one AdsHelper held before, and stores the new one.
 * When a container was registered through loadNativeAd, it renders the ad there with showNativeAd.
 * It also forwards f() to AdsHelper.adCallback.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import app.callbacks.MultiTaskAdapter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.internal.ads.NativeAdImpl;

import h4.n_2;

import app.rewards.RewardCallback;

import com.google.android.gms.ads.internal.util.client.ClientLogger;

public final class NativeAdLoadedListener implements OnNativeAdLoadedListener, n_2 {
    public final AdsHelper owner;

    public NativeAdLoadedListener(AdsHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        owner.nativeAdLoading = false;

        // Destroy the previously loaded native ad before replacing it.
        NativeAd prevAd = owner.nativeAd;
        // The previous ad must be a NativeAdImpl to be destroyed through its remote; a
        // RemoteException is logged and the replacement continues.
        if (prevAd != null) {
            try {
                ((NativeAdImpl) prevAd).remote.destroy();
            } catch (RemoteException e) {
                ClientLogger.error("", e);
            }
        }

        owner.nativeAd = ad;

        MultiTaskAdapter container = owner.nativeAdContainer;
        if (container != null) {
            // The container is read at delivery time, so the latest one passed to loadNativeAd is
            // used.
            AdsHelper.getInstance().showNativeAd((Context) container.target, (FrameLayout) container.arg, ad);
        }
    }

    @Override
    public void f() {
        RewardCallback adCallback = owner.adCallback;
        // Does nothing when no callback is registered.
        if (adCallback != null) {
            adCallback.onComplete();
        }
    }
}
