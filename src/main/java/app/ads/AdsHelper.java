/*
 * Keeps one shared set of AdMob ad slots (several interstitials, a rewarded slot and a native ad)
 * and drives their loading and display for the app. Each load method checks that its slot is
 * empty, that consent allows requests and that its loading flag is clear, and then sets the flag.
 * The callback classes in this package fill or clear the slot and reset the flag. Show methods
 * hand a full-screen callback to the ad, which empties the slot afterwards so resume() can request
 * a fresh one. The native path also renders the loaded ad into a container remembered from the
 * last loadNativeAd call.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.callbacks.MultiTaskAdapter;
import app.rewards.RewardCallback;
import app.tasks.ResultCallback;
import app.util.AnalyticsUtils;

import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.OnNativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.MediaContentRemote;
import com.google.android.gms.internal.ads.NativeAdRemote;
import com.google.android.gms.internal.ads.yp;

import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.AdLoader;
import app.ads.api.AdRequest;
import com.google.android.gms.ads.internal.client.AdClientApi;
import com.google.android.gms.ads.internal.client.MediaContentImpl;
import com.google.android.gms.ads.internal.client.AdLoaderWrapper;
import com.google.android.gms.ads.internal.client.NoOpAdLoader;
import com.google.android.gms.ads.internal.client.AdClientRegistry;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;

import com.google.android.gms.ads.internal.util.client.ClientLogger;

public final class AdsHelper {
    /**
     * Log tag shared by the listener classes in this package; the concatenation yields
     * "AdsHelpertest".
     */
    public static final String TAG = "AdsHelper" + "test";
    /**
     * Created lazily by getInstance(); NativeAdLoadedListener also reaches the helper through it.
     */
    public static AdsHelper instance;
    /**
     * Ad slots filled by InterstitialLoadCallback and emptied by the full-screen callbacks; null
     * means nothing is loaded or the ad was already used.
     */
    public InterstitialAd creationInterstitialAd,startInterstitialAd,interstitialAd, menuAd;
    public yp rewardedAd;
    public NativeAd nativeAd;
    public final ConsentHelper consentHelper;
    /**
     * Each flag stops a second request for its slot while one is in flight; it is set by its load
     * method and cleared by the matching load callback on success or failure.
     */
    public boolean interstitialLoading,rewardedLoading,nativeAdLoading,creationInterstitialLoading,startInterstitialLoading,menuAdLoading;
    /**
     * Tells NativeAdLoadedListener where to show a loaded native ad. That listener casts target to
     * a Context and arg to a FrameLayout, so any adapter stored here must hold those types; null
     * means load without showing.
     */
    public MultiTaskAdapter nativeAdContainer;
    /**
     * Notified through onComplete() by NativeAdLoadedListener.f() when set; null skips the
     * notification.
     */
    public RewardCallback adCallback;

    /**
     * The first call creates the helper, and its constructor immediately starts the rewarded and
     * native loads.
     */
    public static AdsHelper getInstance(){
        if(instance == null)
            instance = new AdsHelper();

        return instance;
    }

    public AdsHelper(){
        // Consent is fetched before the loads below because every load method asks it whether ads
        // may be requested.
        consentHelper = ConsentHelper.getInstance(MyApp.getInstance());

        loadRewardedAd();

        // A null container preloads the native ad without showing it; a later loadNativeAd call
        // with a container replaces nativeAdContainer.
        loadNativeAd(MyApp.getInstance(),null);
    }

    /**
     * Requests again whichever of the general interstitial, rewarded and native slots is empty; each
     * load keeps its own guards.
     */
    public void resume(){
        loadInterstitialAd();
        loadRewardedAd();
        // A loaded native ad is kept; only an empty slot triggers a new request, which reuses the
        // last container.
        if(nativeAd == null)
            loadNativeAd(MyApp.getInstance(), nativeAdContainer);
    }

    /**
     * Reports FALSE to the callback when there is no ad or the activity is finishing or destroyed,
     * so the caller can continue without an ad; with a null callback nothing is reported.
     */
    public void showInterstitialAd(Activity activity, ResultCallback callback){
         boolean valid = interstitialAd != null && !activity.isFinishing() && !activity.isDestroyed();

        // The event is logged before the validity check, so it records every attempt, even one
        // that shows nothing.
        logEvent("interstitial_show",interstitialAd!=null?"ad not null":"ad null");

        if(valid){
            // The adapter empties interstitialAd and reports TRUE on dismissal or FALSE on a show
            // failure; it does not reload the slot, which resume() does.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this,callback));

            interstitialAd.show(activity);
        }
        else if(callback != null){
            callback.onResult(Boolean.FALSE);
        }
    }

    public void loadInterstitialAd (){
        // Skipped when an ad is already held, consent is missing or a request is in flight; type 1
        // makes InterstitialLoadCallback store the result in interstitialAd.
        if(interstitialAd == null && consentHelper.canRequestAds() && !interstitialLoading){
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(MyApp.getInstance(),
                    MyApp.getInstance().getString(R.string.admob_interstitial_id),
                    adRequest,
                    new InterstitialLoadCallback(this, 1));

            interstitialLoading = true;
        }
    }

    public void loadCreationInterstitialAd(){
        // Same guard pattern for the creation slot; InterstitialLoadCallback's default branch,
        // reached with 3, fills creationInterstitialAd.
        if(creationInterstitialAd == null && consentHelper.canRequestAds() && !creationInterstitialLoading){
            String id = MyApp.getInstance().getString(R.string.admob_creation_activity_interstitial);

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(MyApp.getInstance(),
                    id,
                    adRequest,
                    new InterstitialLoadCallback(this, 3));

            creationInterstitialLoading = true;
        }
    }

    public void loadRewardedAd(){
        // Guarded like the interstitial loads; RewardedAdLoadCallback stores the result in
        // rewardedAd and clears rewardedLoading.
        if(rewardedAd == null && consentHelper.canRequestAds()&& !rewardedLoading){

            AdRequest adRequest = new AdRequest.Builder().build();

            // yp.a is handed the app context, the rewarded unit id, the request and the callback.
            yp.a(
                    MyApp.getInstance(),
                    MyApp.getInstance().getString(R.string.admob_rewardedId),
                    adRequest,
                    new RewardedAdLoadCallback(this));

            rewardedLoading = true;
        }
    }

    public void loadNativeAd(Context context, MultiTaskAdapter container){
        // The container is stored before the guards, so a call made while a load is in flight
        // still redirects where that pending ad will be shown.
        nativeAdContainer = container;

        if(nativeAdLoading){
            Log.d(TAG, "loadNativeAd: native ad is loading");
            return;
        }

        if(!consentHelper.canRequestAds()){
            Log.d(TAG, "loadNativeAd: can not request ad due to consent not available");
            return;
        }

        String nativeId = context.getString(R.string.admob_nativeId);
        AdClientApi clientApi = AdClientRegistry.instance.clientApi;
        // Builds the loader through the client API held by AdClientRegistry; the listeners below
        // must be attached to this builder before build() is called.
        AdLoaderBuilderDelegate loaderBuilder = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientApi, context, nativeId, new AdapterCreator()).create(context, false);

        try {
            // A failure to attach a listener is only logged; the load still goes ahead without
            // that listener.
            loaderBuilder.addNativeAdListener(new OnNativeAdLoadedListenerWrapper(1, new NativeAdLoadedListener(this)));
        } catch (RemoteException e) {
            ClientLogger.warn("Failed to add google native ad listener", e);
        }

        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(new NativeAdListener(this)));
        } catch (RemoteException e) {
            ClientLogger.warn("Failed to set AdListener.", e);
        }

        AdLoader nativeAdLoader;
        try {
            nativeAdLoader = new AdLoader(context, loaderBuilder.build());
            // Set only for the real loader: NativeAdLoadedListener and NativeAdListener clear it,
            // and the fallback loader below fires neither.
            nativeAdLoading = true;
        } catch (RemoteException e) {
            ClientLogger.error("Failed to build AdLoader.", e);
            // Fall back to a loader that does nothing.
            nativeAdLoader = new AdLoader(context, new AdLoaderWrapper(new NoOpAdLoader()));
        }

        // Runs on both paths, so the fallback loader is also asked to load.
        nativeAdLoader.loadAd( new AdRequest.Builder().build());
    }

    public void loadBannerAd(Context context, LinearLayout adContainer){
        // Returns without touching the container when either argument is null or consent forbids
        // ad requests.
        if(null == adContainer || null == context || !consentHelper.canRequestAds())
            return;

        // Clearing first lets repeated calls replace the previous banner instead of stacking
        // AdViews.
        adContainer.removeAllViews();

        AdView adView = new AdView(context);
        adView.setAdUnitId( context.getString(R.string.admob_banner_id));

        adContainer.addView(adView);

        // The unit id and the size are both set before loadAd requests the banner.
        AdSize adSize = getAdSize(context);
        adView.setAdSize(adSize);

        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Computes an anchored adaptive banner size from the screen width in dp; the context must be
     * an Activity because it is cast to reach the window's display. Example: a screen 1080 px wide
     * at density 2.75 gives adWidth 392. A height of 2340 px gives 851 dp, so maxHeight is min(90,
     * 128) = 90. Since 392 is not above 432, the height is round(392 / 320 × 50) = 61, giving 392
     * × 61.
     */
    private  AdSize getAdSize(Context context)
     {
        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize;

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so 392.7 dp becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Screen height in dp, or -1 when the resources are unavailable.
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }

        // -1 skips the adaptive calculation and uses AdSize.INVALID instead.
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Adaptive banner height: scaled to the width, capped at 15% of the screen height, at least 50dp.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            // Widths above 655 dp scale the 728×90 ratio, 633–655 dp is fixed at 81, 527–632 dp
            // scales 468×60, 433–526 dp is fixed at 68, and narrower widths scale 320×50.
            int adHeight = adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                    : adWidth > 632 ? 81
                    : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F)
                    : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F);
            // The height is first capped by maxHeight and then raised to at least 50, so the floor
            // wins when 15% of the screen is under 50 dp.
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        // Applied on both branches, including the INVALID one.
        adSize.anchoredAdaptive = true;

        return adSize;
    }

    /**
     * Inflates ad_unified, whose root must be a NativeAdView, fills it and then swaps it into the
     * container. Any exception, including a failed cast, is only logged. Because the container is
     * cleared only after populating succeeds, a failure leaves its previous content in place.
     */
    public static void showNativeAd(Context context,
                          FrameLayout container,
                          NativeAd nativeAd)
    {
         try {
             final NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);

             populateNativeAdView(nativeAd, adView);

             container.removeAllViews();
             container.addView(adView);
         }
         catch (Exception e){
             Log.d(TAG, "showNativeAd: " + e.getMessage());
         }
    }

    /**
     * Binds each asset view of the layout, then fills it from the ad, which must be a NativeAdImpl
     * because of the cast. Headline, call to action and price are read through its remote, where a
     * RemoteException turns the value into null. Body, store, rating and advertiser come from the
     * NativeAd getters. A missing optional asset is made INVISIBLE, keeping its layout space,
     * except the icon, which is made GONE.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView)  {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;

        // The headline is guaranteed to be in every NativeAd.
        String headline;
        try {
            headline = nativeAdImpl.remote.getHeadline();
        } catch (RemoteException e) {
            ClientLogger.error("", e);
            headline = null;
        }
        ((TextView) adView.getHeadlineView()).setText(headline);

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        String callToAction;
        try {
            callToAction = nativeAdImpl.remote.getCallToAction();
        } catch (RemoteException e) {
            ClientLogger.error("", e);
            callToAction = null;
        }
        if (callToAction == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            String callToActionText;
            try {
                callToActionText = nativeAdImpl.remote.getCallToAction();
            } catch (RemoteException e) {
                ClientLogger.error("", e);
                callToActionText = null;
            }
            ((Button) adView.getCallToActionView()).setText(callToActionText);
        }

        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        String price;
        try {
            price = nativeAdImpl.remote.getPrice();
        } catch (RemoteException e) {
            ClientLogger.error("", e);
            price = null;
        }
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            String priceText;
            try {
                priceText = nativeAdImpl.remote.getPrice();
            } catch (RemoteException e) {
                ClientLogger.error("", e);
                priceText = null;
            }
            ((TextView) adView.getPriceView()).setText(priceText);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        NativeAdRemote adInterface = nativeAdImpl.remote;
        // Media content is wrapped only when the remote reports one; a RemoteException leaves it
        // null and the method returns before the video setup.
        MediaContentImpl mediaContent = null;
        try {
            if (adInterface.getMediaContent() != null) {
                mediaContent = new MediaContentImpl(adInterface.getMediaContent());
            }
        } catch (RemoteException e) {
            ClientLogger.error("", e);
        }
        // An ad without media content has no video controller to set up.
        if (mediaContent == null) {
            return;
        }
        // Copies the remote video controller into the wrapper's controller so the check below can
        // tell whether the ad carries video.
        VideoController videoController = mediaContent.videoController;
        MediaContentRemote mediaContentInterface = mediaContent.remote;
        try {
            if (mediaContentInterface.getVideoController() != null) {
                videoController.setRemote(mediaContentInterface.getVideoController());
            }
        } catch (RemoteException e) {
            ClientLogger.error("Exception occurred while getting video controller", e);
        }

        boolean hasVideoContent;
        // The controller's remote is read while holding videoController.lock.
        synchronized (videoController.lock) {
            hasVideoContent = videoController.remote != null;
        }

        // Pass a VideoLifecycleCallbacks object to the VideoController when the ad has video content.
        if (hasVideoContent) {
            // NoOpAdCallback's onVideoEnd does nothing.
            videoController.setVideoLifecycleCallbacks(new NoOpAdCallback());
        }
    }

    /**
     * Logs an analytics event whose only parameter is stored under "interstitial_ad_status",
     * including for the rewarded events. Any exception from building or sending the event is
     * caught and logged, so analytics cannot interrupt an ad flow.
     */
    public static void logEvent(String event, String param){
        try{
            Bundle bundle = new Bundle();
            bundle.putString("interstitial_ad_status", param);

            AnalyticsUtils.getInstance().logEvent(bundle, event);
        } catch (Exception e){
              Log.d("analytics", "logEvent: " + e.getMessage());
        }

    }
}
