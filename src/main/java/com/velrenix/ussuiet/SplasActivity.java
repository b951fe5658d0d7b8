/*
 * Splash screen that goes fullscreen, inflates its layout with a check for the required views, and
 * starts a countdown timer. Ad SDK setup then depends on region. Inside CONSENT_REGIONS, a UMP
 * consent-info update is queued and ads start at once only if consent already allows it; elsewhere
 * ads start straight away. initializeAds can be reached from several paths but runs the SDK setup
 * once, guarded by an AtomicBoolean. navigateToMain opens MainActivity only while the activity is
 * resumed and alive. onResume reposts navigateRunnable each time it runs.
 */
package com.velrenix.ussuiet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.util.Helpers;
import app.main.UiRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ConsentSuccessListener;

import databinding.SplasActivityBinding;

import callbacks.ConsentCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import handlers.ConsentFailureListener;

import com.google.android.gms.internal.consent_sdk.ConsentInfoStore;
import com.google.android.gms.internal.consent_sdk.ConsentRequestHandler;
import com.google.android.gms.internal.consent_sdk.ConsentUpdateTask;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentDebugSettings.DebugGeography;
import com.google.android.ump.ConsentRequestParameters;

import app.ads.ConsentHelper;
import app.main.AdsInitializer;
import app.main.BaseActivity;
import app.main.SplashCountDownTimer;
import app.main.SplashDrawableTarget;

import androidx.viewbinding.ViewBindings;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplasActivity extends BaseActivity {

    /**
     * Its first getAndSet(true) returns false, so only the first initializeAds call proceeds.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Seconds left on the splash countdown, rounded up.
     * onResume navigates at once only when this is zero or less. At its start value of 1,
     * navigation is left to the posted runnable or to whatever lowers it.
     */
    public long secondsLeft = 1;
    /**
     * Bound to the main looper, so navigateRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UiRunnable navigateRunnable = new UiRunnable(15, this);

    /**
     * True between onResume and onPause; navigateToMain does nothing while it is false.
     */
    public boolean resumed;

    public int pendingCount = 0;

    /**
     * Allocated by prepareCrossfadeDrawables with one slot per file under the "suits" assets.
     */
    public Drawable[] drawables;

    public SplasActivityBinding binding;

    public SplashCountDownTimer countDownTimer;

    public ConsentHelper consentHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(R.layout.splas_activity, null, false);
        // Names the view whose lookup failed. It starts as progressBar and switches only after
        // progressBar is found. Example: progress bar present but image missing, so the exception
        // names splas_imageview.
        int missingId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
        if (progressBar != null) {
            missingId = R.id.splas_imageview;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.splas_imageview);
            if (imageView != null) {
                binding = new SplasActivityBinding((ConstraintLayout) root, progressBar, imageView, 18, 0);
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(binding.getRoot());
        // Cancels any earlier timer before it is replaced, so only one countdown runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new SplashCountDownTimer(SplasActivity.this);
        countDownTimer.start();
        consentHelper = ConsentHelper.getInstance(this);
        // Regions outside CONSENT_REGIONS skip the consent request entirely.
        if (ConsentHelper.CONSENT_REGIONS.contains(consentHelper.region)) {
            // Requests a consent information update before ads are initialized.
            ConsentCallback callback = new ConsentCallback(3, this);
            ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
            // Debug geography asks UMP to treat the device as being in the EEA.
            debugSettingsBuilder.debugGeography = DebugGeography.DEBUG_GEOGRAPHY_EEA;
            ConsentDebugSettings debugSettings = debugSettingsBuilder.build();
            ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
            parametersBuilder.debugSettings = debugSettings;
            ConsentRequestParameters parameters = new ConsentRequestParameters(parametersBuilder);
            ConsentInfoStore consentInfo = consentHelper.consentInformation;
            ConsentSuccessListener onSuccess = new ConsentSuccessListener(consentHelper, this, callback, 0);
            ConsentFailureListener onFailure = new ConsentFailureListener(consentHelper, 5, callback);
            synchronized (consentInfo.lock) {
                consentInfo.updateRequested = true;
            }
            consentInfo.requestParameters = parameters;
            ConsentRequestHandler requestHandler = consentInfo.requestHandler;
            // The update runs on the handler's executor and reports to onSuccess or onFailure
            // later. The canRequestAds check below therefore sees only consent stored before this
            // request.
            requestHandler.executor.execute(new ConsentUpdateTask(requestHandler, this, parameters,
                    onSuccess, onFailure, 1, 0));
            if (consentHelper.canRequestAds()) initializeAds(); //if consent already given
        }
        else {
            initializeAds();
        }
    }

    @Override
    public final void onPause() {
        // Dropping the pending runnable and clearing resumed keeps navigation from happening while
        // the splash is in the background.
        handler.removeCallbacks(this.navigateRunnable);
        this.resumed = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        // Removing before posting leaves at most one queued copy, even after repeated resumes.
        this.handler.removeCallbacks(this.navigateRunnable);
        this.handler.post(this.navigateRunnable);
        if (this.secondsLeft <= 0)
            this.navigateToMain();
    }

    public final void initializeAds() {
        try {
            // A second call returns here. If SDK setup throws, the flag stays true, so
            // initialization is never retried.
            if (initialized.getAndSet(true)) return;
            MobileAds.initialize(this, new AdsInitializer(this));
            AudienceNetworkAds.initialize(this);
        }
        catch (Exception e) {
            // Failures are logged to Crashlytics and not rethrown, so the splash keeps running.
            FirebaseCrashlytics.getInstance().log(Helpers.appendMessage(e, new StringBuilder("initializeMobileAdsSdk: ")));
        }
    }

    public final void prepareCrossfadeDrawables() {
        try {
            String[] assetFiles;
            String[] assetFilesPath = null;
            assetFiles = getAssets().list("suits");
            // Zero or one asset loads nothing and leaves drawables untouched.
            if (assetFiles != null && assetFiles.length > 1) {
                assetFilesPath = new String[assetFiles.length];
                for (int j = 0; j < assetFiles.length; j ++)
                    assetFilesPath[j] = "file:///android_asset/suits/" + assetFiles[j];
                drawables = new Drawable[assetFiles.length];
                // A single-element array used as a mutable counter shared by every target; each
                // target also receives the full path list.
                int[] counter = new int[] { 0 };
                for (String assetPath : assetFilesPath) {
                    // Loads through the application context, so the requests are not tied to this
                    // activity's lifecycle.
                    RequestBuilder<Drawable> request = Glide.with(MyApp.getInstance()).load(assetPath);
                    request.into(new SplashDrawableTarget(this, counter, assetFilesPath));
                }
            }
        }
        catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(Helpers.appendMessage(e, new StringBuilder("prepareDrawableForCrossfade: ")));
        }
    }

    public final void navigateToMain() {
        if (this.resumed && !this.isFinishing() && !this.isDestroyed()) {
            Intent intent = new Intent(this, MainActivity.class);
            // Copies the extras of the splash's launch intent to MainActivity.
            intent.putExtras(this.getIntent());
            // Clears any activities above an existing MainActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            // Finishing removes the splash, so Back from MainActivity does not return to it.
            this.finish();
        }
    }
}
