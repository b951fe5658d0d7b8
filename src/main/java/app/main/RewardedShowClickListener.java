/*
 * Yes-button handler for the rewarded-video prompt. It dismisses the dialog and stores the reward
 * callback in AdsHelper. It then shows the loaded rewarded ad on the host, or asks AdsHelper to
 * load one when no ad is loaded or the host is closing.
 */
package app.main;

import android.content.DialogInterface;

import app.ads.AdsHelper;
import app.ads.FullScreenCallback;
import app.ads.NativeAdLoadedListener;
import app.rewards.RewardCallback;

public final class RewardedShowClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity host;
    public final RewardCallback rewardListener;

    public RewardedShowClickListener(BaseActivity host, RewardCallback rewardListener) {
        this.host = host;
        this.rewardListener = rewardListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AdsHelper adMgr = AdsHelper.getInstance();
        boolean show = (adMgr.rewardedAd != null && !host.isDestroyed() && !host.isFinishing());
        // The log records only whether an ad is loaded, not whether the host is still live.
        AdsHelper.logEvent("rewarded_Show", adMgr.rewardedAd != null ? "rewarded not null" : "rewarded null");
        // Stored even when no ad is shown, so this callback stays in AdsHelper after a reload
        // request.
        adMgr.adCallback = rewardListener;
        if (show) {
            adMgr.rewardedAd.c.t = new FullScreenCallback(adMgr, 2);
            adMgr.rewardedAd.b(host, new NativeAdLoadedListener(adMgr));
        } else {
            adMgr.loadRewardedAd();
        }
    }
}
