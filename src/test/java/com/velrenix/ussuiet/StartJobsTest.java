/*
 * Runs the app's start-up path under Robolectric: the application object and its app-open ad
 * manager, the splash screen's hand-off to the main screen, the consent form, ad loading and
 * display, remote config values copied into preferences, and the forced-update dialog. The
 * preference, consent and ads singletons are nulled before each test so that they are rebuilt for
 * the new application. The default locale is saved and restored because one test changes it.
 * Waiting advances the main looper's simulated clock in steps between short real sleeps, because
 * the splash and ad flows run on delayed callbacks.
 */
package com.velrenix.ussuiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ads.AdsHelper;
import app.ads.ConsentHelper;
import app.prefs.PreferenceStore;
import app.util.AnalyticsUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.yp;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** App start, splash, consent, ads, remote config and the forced-update gate, each run as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
  /**
   * The locale in effect before the test, put back in tearDown because the consent test replaces
   * it.
   */
  private Locale locale;

  @Before
  public void setUp() {
    locale = Locale.getDefault();
    // the app's singletons outlive one test's application
    PreferenceStore.instance = null;
    ConsentHelper.instance = null;
    AdsHelper.instance = null;
    // The one test that turns this flag on relies on it starting off, and it is switched off again
    // after each test as well.
    yp.setRewardForTest(false);
  }

  @After
  public void tearDown() {
    Locale.setDefault(locale);
    yp.setRewardForTest(false);
    Glide.tearDown();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Up to 300 rounds, each advancing simulated time by 100 ms, so about 30 seconds of looper
    // time. The helper returns quietly on timeout.
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
  }

  // the process going to the background and back as ProcessLifecycleOwner reports it (Robolectric starts the
  // startup provider that drives it only on first use, and only for the first application of the JVM)
  private static void backgroundAndBack() {
    // The lifecycle is cast to its registry so the test can push events by hand. A stop followed
    // by a start is what observers see as the app returning to the foreground.
    LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    process.handleLifecycleEvent(Lifecycle.Event.ON_START);
  }

  private static SharedPreferences prefs() {
    return PreferenceStore.getInstance().preferences;
  }

  // ---- jobs ----

  @Test
  public void appStartTracksActivitiesAndOffersAppOpenAdOnReturnToForeground() throws Exception {
    MyApp app = MyApp.getInstance();
    assertNotNull(app.appOpenAdManager);
    // The application and the analytics helper must share one analytics object.
    assertSame(app.analytics, AnalyticsUtils.getInstance().analytics);
    SplasActivity splash = Robolectric.buildActivity(SplasActivity.class).setup().get();
    // The application tracks the resumed activity, so that activity is the splash here.
    assertSame(splash, app.currentActivity);
    // An ad must already be loaded, otherwise the return to the foreground has nothing to show.
    await(() -> app.appOpenAdManager.isAdAvailable());
    backgroundAndBack();
    // The flag is set as soon as the start event is handled and clears once the ad ends.
    assertTrue(app.appOpenAdManager.isShowingAd);
    await(() -> !app.appOpenAdManager.isShowingAd);
    assertFalse(app.appOpenAdManager.isShowingAd);
  }

  @Test
  public void splashEndsOnMainScreen() throws Exception {
    SplasActivity splash = Robolectric.buildActivity(SplasActivity.class).setup().get();
    // full screen, with no title bar over the splash
    assertNull(splash.getSupportActionBar());
    await(() -> splash.isFinishing());
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // CLEAR_TOP removes any screens stacked above the main screen.
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void consentRegionShowsConsentFormBeforeAdsStartAndPrivacyOptionsLater() throws Exception {
    // The German locale is what puts this run in the consent region.
    Locale.setDefault(Locale.GERMANY);
    SplasActivity splash = Robolectric.buildActivity(SplasActivity.class).setup().get();
    await(() -> ShadowDialog.getLatestDialog() != null);
    Dialog form = ShadowDialog.getLatestDialog();
    assertTrue(form.isShowing());
    // The ads must not start while the form is still open.
    assertFalse(splash.initialized.get());
    form.dismiss();
    // A non-null ads singleton marks that ad start-up has run now that the form is gone.
    await(() -> AdsHelper.instance != null);
    assertTrue(splash.initialized.get());
    assertTrue(ConsentHelper.getInstance(splash).canRequestAds());

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    View privacy = main.findViewById(R.id.privacySetting);
    assertEquals(View.VISIBLE, privacy.getVisibility());
    privacy.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The privacy button must open a new dialog rather than leave the dismissed form as the latest
    // one.
    assertTrue(ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void adsStartAndShowBannerInterstitialAndRewardedPrompt() throws Exception {
    SplasActivity splash = Robolectric.buildActivity(SplasActivity.class).setup().get();
    // The test waits until the interstitial, rewarded and native ads have all loaded.
    await(() -> AdsHelper.instance != null && AdsHelper.instance.interstitialAd != null
        && AdsHelper.instance.rewardedAd != null && AdsHelper.instance.nativeAd != null);
    AdsHelper ads = AdsHelper.getInstance();
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = screen.get();
    LinearLayout bannerSlot = main.binding.adContainer;
    assertTrue(bannerSlot.getChildAt(0) instanceof AdView);
    main.onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    // The exit dialog hosts the loaded native ad in its frame.
    assertTrue(((FrameLayout) exit.findViewById(R.id.nativeAdFrameLayout)).getChildAt(0) instanceof NativeAdView);
    exit.dismiss();

    Boolean[] shown = new Boolean[1];
    // The callback gets true when the ad was shown. Showing uses the ad up, so the field becomes
    // null.
    ads.showInterstitialAd(main, result -> shown[0] = (Boolean) result);
    await(() -> shown[0] != null);
    assertEquals(Boolean.TRUE, shown[0]);
    assertNull(ads.interstitialAd);
    // Pausing and resuming the screen loads a new interstitial.
    screen.pause().resume();
    await(() -> ads.interstitialAd != null);

    // the reward comes only when the ad grants it (here only by the test's own call on the stand-in)
    boolean[] rewarded = new boolean[1];
    // The current ad is kept so the test can tell when it has been used up and replaced.
    yp watched = ads.rewardedAd;
    main.showRewardedVideoDialog(() -> rewarded[0] = true);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Once the ad is replaced, the first watch is over without a reward.
    await(() -> ads.rewardedAd != watched && ads.rewardedAd != null);
    assertFalse(rewarded[0]);
    yp.setRewardForTest(true);
    main.showRewardedVideoDialog(() -> rewarded[0] = true);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(() -> rewarded[0]);
    assertTrue(rewarded[0]);
  }

  @Test
  public void remoteConfigValuesReachThePreferencesStore() throws Exception {
    Robolectric.buildActivity(MainActivity.class).setup();
    // The config values arrive after setup, so the test waits for one key before reading all of
    // them.
    await(() -> prefs().contains("restrvercode"));
    assertEquals(35, prefs().getInt("restrvercode", 0));
    assertEquals("http://127.0.0.1:8765/suits", prefs().getString("suitRemotePath", null));
    // The token is read through getAccessToken rather than by a preference key.
    assertEquals("stub-token-7f3a9c", PreferenceStore.getInstance().getAccessToken());
    assertTrue(prefs().getBoolean("showapppromotionnew", false));
  }

  @Test
  public void forcedUpdateDialogBlocksAndOpensStore() {
    // A stored code of 36 blocks the app, while 35 passes (see
    // updateGateLetsTheVersionAboveTheLimitThrough).
    prefs().edit().putInt("restrvercode", 36).commit();
    SplasActivity splash = Robolectric.buildActivity(SplasActivity.class).setup().get();
    // The dialog is already showing when setup returns, so no wait is needed.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The dialog cannot be cancelled, so back cannot dismiss the gate.
    assertFalse(shadowOf(dialog).isCancelable());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The store intent is started from posted work, so the looper is run before reading it.
    shadowOf(Looper.getMainLooper()).idle();
    Intent store = shadowOf(splash).getNextStartedActivity();
    assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
  }

  // ---- rules ----

  @Test
  public void noAppOpenAdOverTheCropScreen() throws Exception {
    MyApp app = MyApp.getInstance();
    CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
    // The ad is loaded while the crop screen is in front.
    app.appOpenAdManager.loadAd(crop);
    await(() -> app.appOpenAdManager.isAdAvailable());
    backgroundAndBack();
    assertFalse(app.appOpenAdManager.isShowingAd);
    // The ad is kept rather than dropped, ready for a later return.
    assertTrue(app.appOpenAdManager.isAdAvailable());
  }

  @Test
  public void updateGateLetsTheVersionAboveTheLimitThrough() {
    prefs().edit().putInt("restrvercode", 35).commit();
    Robolectric.buildActivity(SplasActivity.class).setup();
    // At a stored code of 35 the splash shows no dialog at all.
    assertNull(ShadowDialog.getLatestDialog());
  }
}
