/*
 * Receives an interstitial load result and writes it into one of AdsHelper's slots, chosen by
 * type: 0 start, 1 general, 2 menu, any other value creation (AdsHelper passes 3). Success stores
 * the ad and failure empties the slot. Both outcomes clear that slot's loading flag so its load
 * method can try again. The general and menu slots also log an analytics event.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends app.ads.load.AdLoadCallback {
    public final AdsHelper owner;
    public final int type;

    @Override
    public void onAdLoaded(Object ad) {
        // The untyped callback is narrowed with a cast, so a result that is not an InterstitialAd
        // throws ClassCastException.
        onAdLoaded((InterstitialAd) ad);
    }

    public void onAdLoaded(InterstitialAd ad) {
        switch (type){
            case 0:{
                owner.startInterstitialAd = ad;
                owner.startInterstitialLoading = false;
            };
            break;
            case 1:{
                owner.interstitialAd = ad;
                owner.interstitialLoading = false;
                AdsHelper.logEvent("interstitial_onloaded",owner.interstitialAd != null ?"ad not null":"ad null");
            };
            break;
            case 2:{
                owner.menuAd = ad;
                owner.menuAdLoading = false;
                AdsHelper.logEvent("menuInterstitial_AdLoaded",owner.menuAd != null ?"ad not null":"ad null");
            };
            break;
            default: {
                owner.creationInterstitialAd = ad;
                owner.creationInterstitialLoading = false;
            }break;
        }
    }

    @Override
    public void onAdFailedToLoad(app.ads.api.LoadFailure loadAdError) {
        String error = loadAdError.message;

        switch (type){
            case 0:{
                owner.startInterstitialAd = null;
                owner.startInterstitialLoading = false;
            };
            break;
            case 1:{
                owner.interstitialAd = null;
                owner.interstitialLoading = false;
                // Concatenating with "" turns a null message into the text "null".
                AdsHelper.logEvent("interstitial_adfailedtoload", ""+error);
            }break;
            case 2:{
                owner.menuAd = null;
                owner.menuAdLoading = false;
                AdsHelper.logEvent("menuInterstitial_AdFailedToLoad",error);
            }
            break;
            default:{
                owner.creationInterstitialAd = null;
                owner.creationInterstitialLoading = false;
            }break;
        }
    }


    /**
     * type must match the slot of the load method that creates this callback, since it alone
     * decides which fields are written.
     */
    public InterstitialLoadCallback(AdsHelper owner, int type){
        this.type = type;
        this.owner = owner;
    }

}
