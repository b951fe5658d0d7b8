/*
 * Runs the app's home screen and its background start-up work. Besides the views, onCreate applies
 * Remote Config settings and chains a fetch, then activation, on the Remote Config executors,
 * submits a temp-file cleanup and a final CallableTask through separate PayloadHolder instances,
 * and rebuilds the shared promoted-apps list from preferences. payloadHolder, set near the end of
 * onCreate, then governs onBackPressed, which shows its secondary dialog instead of leaving.
 * onDestroy clears the shared AdsHelper and CropImageHelper instances and recycles the cached
 * bitmaps. dispatchTask, getReferrerParams and superBackPressFromAd are public for callers outside
 * this class.
 */
package com.velrenix.ussuiet;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import databinding.ActivityMainBinding;

import app.main.BaseActivity;
import app.main.FailureHandler;
import app.main.IntentLaunchListener;
import app.main.MainClickHandler;
import app.main.RemoteConfigListener;

import app.ads.AdsHelper;
import app.ads.ConsentHelper;

import app.callbacks.MultiTaskAdapter;

import app.cleanup.CleanupResultLogger;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;

import com.google.firebase.remoteconfig.internal.IgnoreFetchResponse;

import app.contract.ResultContract;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.editor.BackgroundWorker;

import com.google.firebase.concurrent.DirectExecutor;

import com.google.firebase.remoteconfig.internal.FetchContinuation;

import app.cleanup.TempFileCleanup;

import app.media.PayloadHolder;

import app.prefs.PreferenceStore;

import com.google.firebase.remoteconfig.ActivateOnFetch;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import app.results.ResultHandler;

import app.tasks.TaskDispatcher;

import app.util.AnalyticsUtils;
import app.util.CallableTask;
import app.util.CropImageHelper;
import app.util.PromotedApp;
import app.util.ThemeUtils;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ViewUtils;

/**
 * Home screen. It builds the activity_main binding, wires the buttons, the privacy settings entry, the
 * banner, the remote config fetch and the promoted-apps list. Every view in the layout must exist,
 * or onCreate throws.
 */
public class MainActivity extends BaseActivity {
    /**
     * Evaluates to "MainActivitytest".
     */
    public static final String TAG= "MainActivity".concat("test");
    public ActivityMainBinding binding;

    /**
     * Stays null when the component has no default instance; in that case a toast is shown and no
     * settings update or fetch is started.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Once set, onBackPressed uses its secondary dialog instead of closing the screen.
     */
    public PayloadHolder payloadHolder;

    /**
     * Registered in the constructor so registration happens before the activity starts, as
     * registerForActivityResult requires; results go to MainClickHandler built with this activity
     * and 7.
     */
    public MainActivity() {
        registerForActivityResult(new ResultContract(4), new MainClickHandler(this,7));
    }

    @Override
    public final void onBackPressed() {
        // After a successful onCreate payloadHolder is set, so a back press never reaches the
        // superclass here; if the holder's secondary is null the press does nothing, and leaving
        // needs superBackPressFromAd.
        if (payloadHolder!=null){
            // secondary must be a Dialog, or this cast throws ClassCastException.
            Dialog secondary = (Dialog) payloadHolder.secondary;
            if (secondary!=null) {
                secondary.show();
            }
        }else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is set just before each lookup, so a null result leaves it naming the view
        // that was searched for; for example, if R.id.rate is missing, the chain stops there and
        // the exception below names rate.
        int missingId = R.id.adConatiner;
        LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adConatiner);
        if (adContainer != null) {
            missingId = R.id.ad_image_container;
            LinearLayout adImageContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ad_image_container);
            if (adImageContainer != null) {
                missingId = R.id.adText;
                TextView adText = (TextView) ViewBindings.findChildViewById(view, R.id.adText);
                if (adText != null) {
                    missingId = R.id.adView_shareactivity;
                    AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.adView_shareactivity);
                    if (adView != null) {
                        missingId = R.id.addimage1;
                        ImageView addImage1 = (ImageView) ViewBindings.findChildViewById(view, R.id.addimage1);
                        if (addImage1 != null) {
                            missingId = R.id.addimage2;
                            ImageView addImage2 = (ImageView) ViewBindings.findChildViewById(view, R.id.addimage2);
                            if (addImage2 != null) {
                                missingId = R.id.addimage3;
                                ImageView addImage3 = (ImageView) ViewBindings.findChildViewById(view, R.id.addimage3);
                                if (addImage3 != null) {
                                    missingId = R.id.appName_strip;
                                    ImageView appNameStrip = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.appName_strip);
                                    if (appNameStrip != null) {
                                        missingId = R.id.backBtn;
                                        Button backBtn = (Button) ViewBindings.findChildViewById(view, R.id.backBtn);
                                        if (backBtn != null) {
                                            missingId = R.id.creation;
                                            ImageButton creation = (ImageButton) ViewBindings.findChildViewById(view,
                                                    R.id.creation);
                                            if (creation != null) {
                                                missingId = R.id.privacySetting;
                                                Button privacySetting = (Button) ViewBindings.findChildViewById(view,
                                                        R.id.privacySetting);
                                                if (privacySetting != null) {
                                                    missingId = R.id.privacypolicy;
                                                    Button privacyPolicy = (Button) ViewBindings.findChildViewById(view,
                                                            R.id.privacypolicy);
                                                    if (privacyPolicy != null) {
                                                        missingId = R.id.rate;
                                                        ImageButton rate = (ImageButton) ViewBindings.findChildViewById(view,
                                                                R.id.rate);
                                                        if (rate != null) {
                                                            missingId = R.id.share;
                                                            ImageButton share = (ImageButton) ViewBindings.findChildViewById(view,
                                                                    R.id.share);
                                                            if (share != null) {
                                                                missingId = R.id.start;
                                                                ImageButton start = (ImageButton) ViewBindings.findChildViewById(view,
                                                                        R.id.start);
                                                                if (start != null) {
                                                                    // Reached only after all fifteen child lookups
                                                                    // succeeded; the layout root must be a
                                                                    // CoordinatorLayout for this cast to hold.
                                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                                    binding = new ActivityMainBinding(root, adContainer, adImageContainer, adText,
                                                                            adView, addImage1, addImage2, addImage3, appNameStrip,
                                                                            backBtn, creation, privacySetting, privacyPolicy,
                                                                            rate, share, start);
                                                                    setContentView(root);

                                                                    ViewUtils.setOnClick(binding.backBtn,
                                                                            new MainClickHandler(this,0));

                                                                    ConsentHelper consentHelper=ConsentHelper.getInstance(this);
                                                                    //Start seetings
                                                                    ViewUtils.setOnClick(binding.privacySetting,
                                                                            new MultiTaskAdapter(this,4,consentHelper));
                                                                    // The privacy-settings button is visible only when
                                                                    // the consent information reports REQUIRED; any
                                                                    // other status, including NOT_REQUIRED and UNKNOWN,
                                                                    // hides it with GONE so it takes no space.
                                                                    binding.privacySetting.setVisibility(
                                                                            consentHelper.consentInformation.getPrivacyOptionsRequirementStatus() ==
                                                                                    PrivacyOptionsRequirementStatus.REQUIRED
                                                                                    ?View.VISIBLE :View.GONE);

                                                                    //End settings

                                                                    ViewUtils.setOnClick(binding.privacyPolicy,
                                                                            new MainClickHandler(this,1));

                                                                    // Store the screen size
                                                                    ThemeUtils.screenWidth=getResources().getDisplayMetrics().widthPixels;
                                                                    // The line above stores widthPixels in
                                                                    // screenWidth, and this line stores heightPixels
                                                                    // in screenHeight, both in pixels at creation time. A
                                                                    // configuration change updates them only when
                                                                    // onCreate runs again.
                                                                    ThemeUtils.screenHeight=getResources().getDisplayMetrics().heightPixels;

                                                                    AdsHelper.getInstance().loadBannerAd(this,binding.adContainer);

                                                                    // Button Listeners

                                                                    ViewUtils.setOnClick(binding.start,
                                                                            new MainClickHandler(this,2));

                                                                    ViewUtils.setOnClick(binding.share,
                                                                            new MainClickHandler(this,3));

                                                                    ViewUtils.setOnClick(binding.rate,
                                                                            new MainClickHandler(this,4));

                                                                    ViewUtils.setOnClick(binding.creation,
                                                                            new MainClickHandler(this,5));

                                                                    // Logged each time onCreate completes the view
                                                                    // setup, including after configuration changes.
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putString("location","MainActivity");
                                                                    AnalyticsUtils.getInstance().logEvent(bundle,"Main_onCreate");

                                                                    // The default FirebaseRemoteConfig is taken from the
                                                                    // FirebaseApp component registry;
                                                                    // FirebaseApp.getInstance throws if the default app
                                                                    // was never initialized.
                                                                    remoteConfig = ((RemoteConfigComponent) FirebaseApp.getInstance()
                                                                            .get(RemoteConfigComponent.class)).getDefault();
                                                                    if (remoteConfig==null){
                                                                        Toast.makeText(this,"Remote is Unavailable Right Now",Toast.LENGTH_SHORT).show();
                                                                    }else {
                                                                        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                                                                        // 3600 seconds, one hour, is the minimum interval
                                                                        // requested between fetches.
                                                                        settingsBuilder.minimumFetchInterval = 3600L;
                                                                        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
                                                                        // The settings are applied by BackgroundWorker built
                                                                        // with 3 on the Remote Config executor, so the write
                                                                        // is queued rather than done on this thread.
                                                                        Tasks.call(remoteConfig.executor,
                                                                                new BackgroundWorker(remoteConfig,3,configSettings));
                                                                        final FirebaseRemoteConfig fetchRemote=remoteConfig;
                                                                        ConfigFetchHandler fetcher = fetchRemote.fetchHandler;
                                                                        ConfigMetadataClient metadata = fetcher.frcMetadata;
                                                                        long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
                                                                        // The interval is read from the stored metadata now,
                                                                        // falling back to the library default when none is
                                                                        // stored, and is handed to the fetch continuation
                                                                        // below.
                                                                        long minimumFetchInterval = metadata.frcMetadata.getLong(
                                                                                "minimum_fetch_interval_in_seconds", defaultInterval);
                                                                        Map customHeaders = fetcher.customHttpHeaders;
                                                                        // The headers are copied into a new map, so adding
                                                                        // the fetch-type header leaves fetcher.customHttpHeaders
                                                                        // unchanged for other fetches.
                                                                        HashMap headers = new HashMap<>(customHeaders);
                                                                        // Each fetch started here carries this fetch-type
                                                                        // header alongside any custom headers already
                                                                        // configured.
                                                                        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                                                                        // The fetch is chained after the cached-configs
                                                                        // task, so it starts only once that read completes,
                                                                        // and the continuation gets the interval and headers
                                                                        // read above.
                                                                        Task cachedConfigs = fetcher.fetchedConfigsCache.get();
                                                                        FetchContinuation continuation = new FetchContinuation(fetcher,
                                                                                minimumFetchInterval, headers);
                                                                        // The stages run in order on the fetch executor,
                                                                        // DirectExecutor and the Remote Config executor; if
                                                                        // an earlier stage fails, the later onSuccessTask
                                                                        // stages are skipped and the failure carries through
                                                                        // to fetch.
                                                                        Task fetched = cachedConfigs.continueWithTask(fetcher.executor, continuation)
                                                                                .onSuccessTask(DirectExecutor.INSTANCE, new IgnoreFetchResponse(4));
                                                                        Task fetch = fetched.onSuccessTask(fetchRemote.executor,
                                                                                new ActivateOnFetch(fetchRemote));
                                                                        // RemoteConfigListener is called on every
                                                                        // completion, success or failure, while
                                                                        // FailureHandler is called only on failure, so a
                                                                        // failed fetch reaches both listeners.
                                                                        fetch.addOnCompleteListener(new RemoteConfigListener(this));

                                                                        fetch.addOnFailureListener(new FailureHandler(0,this));
                                                                    }

                                                                    // The cleanup runs on its own PayloadHolder built
                                                                    // with 13, the same constructor used for the final
                                                                    // task and dispatchTask; CleanupResultLogger built
                                                                    // with 1 receives its outcome.
                                                                    PayloadHolder tempFilesTask = new PayloadHolder(13);
                                                                    String tempFilesPath = MyApp.getInstance().getTempFilesPath();
                                                                    tempFilesTask.submitTask(new TempFileCleanup(1, tempFilesPath),
                                                                            new CleanupResultLogger(1));

                                                                    //For promotion apps
                                                                    payloadHolder = new PayloadHolder(this,
                                                                            new MainClickHandler(this,6));

                                                                    // An absent showapppromotionnew key counts as false,
                                                                    // so no promotion is shown until the preference is
                                                                    // set to true.
                                                                    if (PreferenceStore.getInstance().preferences
                                                                            .getBoolean("showapppromotionnew", false)) {
                                                                        MainClickHandler promotionHandler = new MainClickHandler(this,8);
                                                                        ArrayList promotedApps = ThemeUtils.promotedApps;
                                                                        // A non-empty shared ThemeUtils.promotedApps from an
                                                                        // earlier parse is reused as is, without reading
                                                                        // preferences or shuffling again.
                                                                        if (promotedApps.size() >= 1) {
                                                                            promotionHandler.loadThumbnails(promotedApps);
                                                                        } else {
                                                                            // The stored JSON must be an object with a boolean
                                                                            // status and an applist array whose entries carry
                                                                            // name, package_name, redirect_url and app_icon_url;
                                                                            // a false status loads nothing, and a missing field
                                                                            // throws JSONException and ends in the catch below.
                                                                            String promotionalApps = PreferenceStore.getInstance().preferences
                                                                                    .getString("promotionalapps", "");
                                                                            if (promotionalApps != null && !promotionalApps.isEmpty()) {
                                                                                try {
                                                                                    JSONObject promotion = new JSONObject(promotionalApps);
                                                                                    if (promotion.getBoolean("status")) {
                                                                                        JSONArray appList = (JSONArray) promotion.get("applist");
                                                                                        if (appList != null) {
                                                                                            // Cleared before refilling, so a parse replaces the
                                                                                            // shared list instead of appending to it.
                                                                                            promotedApps.clear();
                                                                                            for (int index = 0; index < appList.length(); index++) {
                                                                                                JSONObject app = appList.getJSONObject(index);
                                                                                                if (app != null) {
                                                                                                    app.getString("name");
                                                                                                    String packageName = app.getString("package_name");
                                                                                                    String redirectUrl = app.getString("redirect_url");
                                                                                                    String iconUrl = app.getString("app_icon_url");
                                                                                                    // Entries for this app's own package are dropped;
                                                                                                    // for example, with two entries where one equals
                                                                                                    // getPackageName(), only the other becomes a
                                                                                                    // PromotedApp.
                                                                                                    if (!packageName.equals("" + getPackageName())) {
                                                                                                        promotedApps.add(new PromotedApp(redirectUrl, iconUrl));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Shuffled so the order can differ between parses;
                                                                                            // thumbnails load only if at least one entry
                                                                                            // survived the own-package filter.
                                                                                            if (promotedApps != null && promotedApps.size() > 0) {
                                                                                                Collections.shuffle(promotedApps);
                                                                                                promotionHandler.loadThumbnails(promotedApps);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                } catch (JSONException e) {
                                                                                    // On any JSON error the thumbnails are not loaded.
                                                                                    // The entries added so far stay in ThemeUtils.promotedApps,
                                                                                    // and the next onCreate reuses them when the list
                                                                                    // is non-empty.
                                                                                    e.printStackTrace();
                                                                                    Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
                                                                                }
                                                                            }
                                                                        }
                                                                    }

                                                                    // The last background job: CallableTask built with 0
                                                                    // and this activity, with the result passed to
                                                                    // ResultHandler built with 7.
                                                                    new PayloadHolder(13)
                                                                            .submitTask(new CallableTask(0,MainActivity.this),new ResultHandler(7,this));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the missing view, and the
        // NullPointerException aborts onCreate before any listener or fetch is set up.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Runs the default back handling directly, bypassing the payloadHolder check in onBackPressed.
     */
    public static void superBackPressFromAd(MainActivity mainActivity) {
        mainActivity.callSuperOnBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdsHelper adsHelper=AdsHelper.getInstance();
        try {
            // The shared instance is cleared first, then the ads are dropped through the local
            // reference, so the old helper no longer holds them even if other code still
            // references it.
            AdsHelper.instance=null;
            adsHelper.interstitialAd=null;
            adsHelper.menuAd=null;
            adsHelper.startInterstitialAd=null;
            adsHelper.creationInterstitialAd=null;
            adsHelper.rewardedAd=null;
        }catch (Exception exception){
            String message = app.util.Helpers.appendMessage(exception, new StringBuilder("dispose: "));
            Log.d(AdsHelper.TAG,message);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        CropImageHelper imageHelper=CropImageHelper.getInstance();
        try {
            CropImageHelper.instance=null;
            // Each non-null bitmap not yet recycled is recycled, so no view may draw one of them
            // afterwards; a non-Bitmap element would throw ClassCastException during the loop,
            // which the catch below reports.
            for (Bitmap bitmap:(ArrayList<Bitmap>) imageHelper.bitmaps){
                if (bitmap!=null&&!bitmap.isRecycled())
                    bitmap.recycle();
            }
        }catch (Exception exception){
            String message = app.util.Helpers.appendMessage(exception, new StringBuilder("disposeBitmaps: "));
            Log.d(CropImageHelper.TAG,message);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.menu_main,menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id;
        // The settings item is consumed with no action by returning true; every other item goes to
        // the superclass.
        if ((id=item.getItemId() )== R.id.action_settings)
            return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The shared ad helper is resumed on every return to this screen, after the superclass
        // resume.
        AdsHelper.getInstance().resume();
    }

    /**
     * TaskDispatcher built with 0 runs with the given value on a new PayloadHolder, and the same
     * value goes to IntentLaunchListener built with 1, which receives the result.
     */
    public final void dispatchTask(String value) {
        new PayloadHolder(13)
                .submitTask(new TaskDispatcher(this,0,value),
                        new IntentLaunchListener(this,value,1));
    }

    /**
     * The app name is inserted without URL encoding between percent-encoded separators (%3D for
     * '=', %26 for '&'); with app_name "Demo" the result is
     * "&referrer=utm_source%3DDemo%26utm_medium%3Dicon%26utm_content%3DDemo".
     */
    public final String getReferrerParams(){
        String appName=getString(R.string.app_name);
        return "&referrer=utm_source%3D"+appName+"%26"
                        +"utm_medium%3Dicon%26"
                        +"utm_content%3D"+getString(R.string.app_name);
    }

    /**
     * Lets the static superBackPressFromAd reach super.onBackPressed, which a static method cannot
     * call on another instance.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
