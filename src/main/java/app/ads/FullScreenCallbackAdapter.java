/*
 * Full-screen content callback that works in two modes, chosen by the constructor and recorded in
 * type, which every override switches on. For AdsHelper's general interstitial it empties
 * interstitialAd and reports the outcome to a ResultCallback. For the mediation path it forwards
 * show and close events to a listener.
 */
package app.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationAdapterListener;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import com.google.android.gms.ads.AdError;

import app.tasks.ResultCallback;

/**
 * With type 0, owner is AdsHelper and callback is a ResultCallback, told TRUE on dismissal and
 * FALSE on show failure. With type 1 the roles swap: owner holds the listener, cast to MediationAdapterListener.
 */
public final class FullScreenCallbackAdapter extends app.io.FullScreenCallback {
    public final int type;
    public final Object callback;
    public final Object owner;

    @Override
    public void onAdDismissed()
    {
        switch (type){
            case 0:
            {
                AdsHelper helper = (AdsHelper) owner;

                AdsHelper.logEvent("interstitial_onAdDismissed","onAdDismissedFullScreenContent");

                // Emptying the slot lets loadInterstitialAd, called from resume(), request a
                // replacement.
                helper.interstitialAd = null;

                ResultCallback taskCallback = (ResultCallback) callback;
                // A null callback is allowed; the slot is cleared either way.
                if(taskCallback != null)
                    taskCallback.onResult(Boolean.TRUE);

            }
            break;
            // The stored listener must also be a MediationAdapterListener, or this cast throws
            // ClassCastException.
            default:{
                ((MediationAdapterListener)owner).onAdClosed();
            }
            break;
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        switch (type){
            case 0:{
                AdsHelper helper = (AdsHelper) owner;
                helper.interstitialAd = null;
                AdsHelper.logEvent("interstitial_adFailedToShow", "error:"+adError.message);

                ResultCallback taskCallback = (ResultCallback) callback;
                if(taskCallback != null)
                    taskCallback.onResult(Boolean.FALSE);

            }
            break;
            // Type 1 ignores show failures, so no listener is told.
            default:
            break;
        }
    }

    @Override
    public void onAdShowed() {
        switch (type){
            case 1:{
                ((MediationAdapterListener)owner).onAdOpened();
            }
            break;
            // Type 0 takes no action when the ad shows.
            default:
            break;
        }
    }

    public FullScreenCallbackAdapter(AdsHelper owner, ResultCallback callback){
        this.type = 0;
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Stores the ad adapter in callback and the listener in owner; onAdDismissed() and onAdShowed() use only owner.
     */
    public FullScreenCallbackAdapter(AbstractAdViewAdapter owner, MediationInterstitialListener customEventInterstitialListener){
        this.type = 1;
        this.callback = owner;
        this.owner = customEventInterstitialListener;
    }
}
