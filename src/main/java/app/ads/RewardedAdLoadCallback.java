/*
 * Records the outcome of the request started by loadRewardedAd: a loaded result goes into
 * AdsHelper.rewardedAd and a failure empties it. Both outcomes clear rewardedLoading so
 * loadRewardedAd can run again.
 */
package app.ads;

import com.google.android.gms.internal.ads.yp;

public final class RewardedAdLoadCallback extends app.ads.load.AdLoadCallback {
    public final AdsHelper owner;

    @Override
    public void onAdLoaded(Object ad) {
        // The cast accepts null, which is then stored and logged as "rewarded null".
        yp rewardedAd = (yp) ad;

        String msg = rewardedAd == null?"rewarded null":"rewarded not null";
        owner.logEvent("rewarded_AdLoaded",msg);


        owner.rewardedAd = rewardedAd;

        owner.rewardedLoading = false;

    }

    @Override
    public void onAdFailedToLoad(app.ads.api.LoadFailure p0) {
        // p0.b is logged as the event parameter unchanged.
        owner.logEvent("rewarded_FailedToLoad", p0.b);

        owner.rewardedAd = null;

        owner.rewardedLoading = false;
    }

    public RewardedAdLoadCallback(AdsHelper owner){

        this.owner = owner;
    }
}
