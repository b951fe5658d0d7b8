/*
 * Sets up app-wide services at process start. onCreate obtains Firebase Analytics and hands it to
 * AnalyticsUtils, registers this object for both per-activity callbacks and process-level
 * lifecycle events, publishes the static instance, and finally builds the AppOpenAdManager.
 * Activity-start callbacks record the most recently started activity. When the whole app returns
 * to the foreground, onStart asks the ad manager to show an app-open ad over that activity. Two
 * helpers return directory paths under internal storage, creating the directories on demand.
 */
package com.velrenix.ussuiet;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.util.AnalyticsUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import listeners.AdCallback;

import app.main.AppOpenAdManager;

import java.io.File;

public class MyApp extends Application implements
        Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static final String TAG;
    /**
     * Assigned only in onCreate, so getInstance returns null for any caller that runs before
     * Application.onCreate.
     */
    public static MyApp instance = null;
    public AppOpenAdManager appOpenAdManager = null;
    /**
     * The activity an app-open ad is shown over; stays null until the first activity starts.
     */
    public Activity currentActivity = null;
    public FirebaseAnalytics analytics = null;

    static {
        TAG = "MyApp".concat("test");
    }

    public static synchronized MyApp getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this);
        AnalyticsUtils.getInstance().analytics = analytics;
        // Callbacks are registered before appOpenAdManager is built at the end of onCreate, so the
        // callbacks below must allow for a null appOpenAdManager.
        registerActivityLifecycleCallbacks(this);
        instance = this;
        // Registers this application for app-wide lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager(this);
    }

    /**
     * Returns "<filesDir>/CreatedPhoto", creating it and any missing parents when absent; the path
     * is returned whether or not mkdirs succeeds.
     */
    public final String getCreatedPhotoPath() {
        String path = this.getFilesDir().getAbsolutePath() + File.separator + "CreatedPhoto";
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return path;
    }

    /**
     * Same pattern as getCreatedPhotoPath, for the "tempororyfiles" directory.
     */
    public final String getTempFilesPath() {
        String path = this.getFilesDir().getAbsolutePath() + File.separator + "tempororyfiles";
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return path;
    }

    /**
     * Fired by ProcessLifecycleOwner when the app as a whole comes to the foreground, not for each
     * activity.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        Log.d(TAG, "onStart: called");
        if (appOpenAdManager == null) return;
        // instanceof is false for null, so a null currentActivity still reaches showAdIfAvailable.
        if (!(currentActivity instanceof CropActivity))
            appOpenAdManager.showAdIfAvailable(currentActivity, new AdCallback(2));
        else
            Log.d(TAG, "onStart: ad not show due to crop activity");
    }

    /**
     * These process events need no handling; only onStart acts.
     */
    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    /**
     * The remaining activity callbacks only log.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d(TAG, "onActivityStarted: ");
        if (appOpenAdManager == null) return;
        // While an ad is on screen, activities starting are not recorded, so currentActivity keeps
        // pointing at the activity that was current before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d(TAG, "onActivityResumed: ");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d(TAG, "onActivityPaused: ");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d(TAG, "onActivityStopped: ");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(TAG, "onActivitySaveInstanceState: ");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "onActivityDestroyed: ");
    }
}
