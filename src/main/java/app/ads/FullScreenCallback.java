/*
 * Clears an AdsHelper ad slot after a full-screen ad is dismissed or fails to show, choosing the
 * slot by actionType: 0 is creationInterstitialAd, 1 is startInterstitialAd, 2 is rewardedAd and
 * any other value is menuAd. Emptying a slot lets the matching load method request a new ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;

public final class FullScreenCallback extends app.io.FullScreenCallback {
    public final AdsHelper owner;
    public final int actionType;

    @Override
    public void onAdDismissed()
    {
        switch (actionType){
            case 0:owner.creationInterstitialAd = null;break;
            case 1: owner.startInterstitialAd = null;break;
            case 2:
            {
                owner.logEvent("rewarded_AdDismissed","onAdDismissedFullScreenContent");
                owner.rewardedAd = null;
                // Only the rewarded slot is reloaded straight away; the other slots wait for their
                // load methods to be called.
                owner.loadRewardedAd();
            }break;
            default:{
                Log.d(AdsHelper.TAG, "MenuAd onAdDismissedFullScreenContent: ");
                owner.menuAd = null;
            }break;
        }
    }

    @Override
    public void onAdFailedToShow(AdError p0) {
        switch (actionType){
            case 0:owner.creationInterstitialAd = null;break;
            case 1: owner.startInterstitialAd = null;break;
            case 2:
            {
                // A show failure empties the rewarded slot without reloading it and logs p0.b as
                // the event parameter.
                owner.logEvent("rewarded_FailedToShow",p0.b);
                owner.rewardedAd = null;
            }break;
            default:{
                Log.d(AdsHelper.TAG, "MenuAd onAdFailedToShowFullScreenContent: ");
                owner.menuAd = null;
            }break;
        }

    }

    public FullScreenCallback(AdsHelper owner, int actionType){
        this.actionType = actionType;
        this.owner = owner;
    }
}
