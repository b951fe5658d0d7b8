/*
 * Bundles many small, unrelated jobs behind one Callable: the integer kind picks what call does,
 * and firstArg and secondArg carry that job's inputs, cast to whatever types the kind expects.
 * Kinds 0 to 7 are handled directly in call, from building a view intent and reading a cached user
 * agent to assembling a consent bundle. Kinds 8 and 10 go through runVoid and return null, kinds 9
 * and 11 go through resolveResult and return a Task, and any other value runs an image detector
 * under a section timer. Inputs of the wrong type for the chosen kind fail with ClassCastException
 * at the cast.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.SignalParameters;
import com.google.android.gms.internal.ads.ClickSignalSource;
import com.google.android.gms.internal.ads.SignalGenerator;
import com.google.android.gms.internal.measurement.FlagCheck;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import measurement.MeasurementLambda;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;

import com.google.android.gms.ads.internal.client.ClientSingletons;
import com.google.android.gms.ads.internal.util.client.ClientLogger;

import crashlytics.CrashlyticsController;
import crashlytics.SettingsStep;
import crashlytics.FileStore;
import crashlytics.ReportPersistence;
import crashlytics.SubmitReportsContinuation;
import crashlytics.SendReportsContinuation;

import mlkit.NoOpTimer;
import mlkit.SectionTimer;
import mlkit.TimerChecks;
import mlkit.DetectionResult;

import crashlytics.Settings;

import measurement.ConsentType;
import measurement.AppMetadata;
import measurement.ConsentSettings;
import measurement.ConsentParcel;
import measurement.ConfigStore;
import measurement.DmaConsentSettings;
import measurement.MeasurementService;
import measurement.MeasurementEngine;
import measurement.PropertyConfig;
import measurement.UserProperty;
import measurement.MeasurementDatabase;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Callable whose work is selected by {@code kind}.
 */
public final class TaskDispatcher implements Callable {

    /**
     * Input whose expected type depends on kind, for example a Context for kind 0, a
     * MeasurementService for kinds 5 and 6 and an InputImage for the default case.
     */
    public final Object firstArg;
    /**
     * Second input, also typed by kind, for example a URI string for kind 0, a WebSettings for
     * kind 2 and a MobileVisionBase for the default case.
     */
    public final Object secondArg;
    /**
     * Decides which branch of call runs; it is final, so one instance always repeats the same job.
     */
    public final int kind;

    /**
     * Takes its arguments in first, kind, second order.
     */
    public TaskDispatcher(Object firstArg, int kind, Object secondArg){
        this.kind=kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fills the same fields in second, first, kind order; both object parameters are Object, so
     * calling the wrong constructor swaps the inputs with no compile error.
     */
    public TaskDispatcher(Object secondArg, Object firstArg, int kind){
        this.kind=kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Serves kinds 9 and 11. Kind 9 expects a Boolean in secondArg and a crashlytics.SubmitReportsContinuation in firstArg; every
     * other kind casts firstArg to SettingsStep and secondArg to Settings.
     */
    public final Task resolveResult() {
        switch (kind) {
            case 9: {
                Boolean send = (Boolean) secondArg;
                SubmitReportsContinuation owner = (SubmitReportsContinuation) firstArg;
                // When send is false all cached reports are discarded: the exception marker files
                // in the root directory, then everything in the reports, priority reports and
                // native reports directories, and unsentReportsHandled is completed so anything
                // waiting on it can go on.
                if (!send) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashlyticsController controller = (CrashlyticsController) owner.controller;
                    // listFiles returns null when the directory cannot be listed; the result goes
                    // through safeArrayToList before it is iterated.
                    for (File file : (List<File>) FileStore.safeArrayToList(((File) controller.fileStore.rootDir).listFiles(CrashlyticsController.APP_EXCEPTION_MARKER_FILTER))) {
                        file.delete();
                    }
                    FileStore fileStore = ((ReportPersistence) ((CrashlyticsController) owner.controller).reportingCoordinator.reportPersistence).fileStore;
                    ReportPersistence.deleteFiles(FileStore.safeArrayToList(((File) fileStore.reportsDir).listFiles()));
                    ReportPersistence.deleteFiles(FileStore.safeArrayToList(((File) fileStore.priorityReportsDir).listFiles()));
                    ReportPersistence.deleteFiles(FileStore.safeArrayToList(((File) fileStore.nativeReportsDir).listFiles()));
                    ((CrashlyticsController) owner.controller).unsentReportsHandled.trySetResult(null);
                    // The returned task is already complete with a null result, so callers
                    // chaining on it continue at once.
                    return Tasks.forResult(null);
                }
                // On the send path data collection is marked as approved on the arbiter before the
                // sending work is scheduled.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }

                // send is always true on this path, because false has already returned, so the
                // throw below cannot run from here.
                boolean booleanValue = send.booleanValue();
                DataCollectionArbiter arbiter = ((CrashlyticsController) owner.controller).dataCollectionArbiter;
                if (!booleanValue) {
                    arbiter.getClass();
                    throw new IllegalStateException("An invalid data collection token was used.");
                }
                ((TaskCompletionSource) arbiter.dataCollectionExplicitlyApproved).trySetResult(null);
                Executor executor = (Executor) ((CrashlyticsController) owner.controller).backgroundWorker.executor;
                // The follow-up work is chained onto owner.settingsTask and runs on the executor taken from
                // backgroundWorker.executor.
                return ((Task) owner.settingsTask).onSuccessTask(executor, new SendReportsContinuation(this, executor, 0));
            }
            default:
                // From call only kind 11 reaches this branch; it hands the settings step and its
                // settings to SettingsStep.run and returns that task.
                return SettingsStep.run(((SettingsStep) firstArg), (Settings) secondArg);
        }
    }

    /**
     * Kind 8 runs the Runnable in secondArg; any other kind, kind 10 from call, passes firstArg,
     * secondArg and FALSE to CrashlyticsController.doOpenSession.
     */
    public final void runVoid() {

        switch (kind){
            case 8:
                ((Runnable)secondArg).run();
                break;
            default:
                // From call only kind 10 reaches this branch, with firstArg as the controller and
                // secondArg as the session string.
                CrashlyticsController.doOpenSession((CrashlyticsController) firstArg, (String) secondArg, Boolean.FALSE);
                break;
            }
        }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // secondArg must be a URI string; the VIEW intent is matched against installed
                // activities and, if one belongs to the package checked below, pinned to that
                // component.
                Uri parsed = Uri.parse((String) secondArg);
                Intent intent = new Intent("android.intent.action.VIEW", parsed);
                Context context = (Context) firstArg;

                boolean foundUrl = false;
                // Flags 0 lists every matching activity; the first one in the named package wins
                // and the loop stops there.
                for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
                    ActivityInfo activityInfo = info.activityInfo;

                    if( activityInfo.applicationInfo.packageName.equals("com.android.vending")){
                        ComponentName component = new ComponentName(
                                activityInfo.applicationInfo.packageName, activityInfo.name);
                        // setFlags replaces any flags already on the intent with just this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.setComponent(component);
                        foundUrl = true;
                        break;
                    }
                }
                // foundUrl tells the caller whether the intent was pinned; when false it is the
                // plain VIEW intent, left to normal resolution.
                return new app.util.IntentResult(intent, foundUrl);

            }
            case 1: {
                Context servicesContext = (Context) firstArg;
                Context appContext = (Context) secondArg;
                SharedPreferences sharedPreferences;
                boolean persist = false;
                // A non-null firstArg reads the cache from that context's preferences and never
                // writes to it; a null one uses appContext's preferences and stores a freshly read
                // value so later calls find it.
                if (servicesContext != null) {
                    ClientLogger.debug("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = servicesContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                } else {
                    ClientLogger.debug("Attempting to read user agent from local cache.");
                    persist = true;
                    sharedPreferences = appContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                }
                // The empty default means a missing key and a stored empty string both lead to
                // reading the agent from WebSettings.
                String userAgent = sharedPreferences.getString("user_agent", "");
                if (TextUtils.isEmpty(userAgent)) {
                    ClientLogger.debug("Reading user agent from WebSettings");
                    // The default agent is always read through appContext, even when the cache
                    // came from servicesContext.
                    userAgent = WebSettings.getDefaultUserAgent(appContext);
                    if (persist) {
                        sharedPreferences.edit().putString("user_agent", userAgent).apply();
                        ClientLogger.debug("Persisting user agent.");
                    }
                }
                return userAgent;
            }
            case 2: {
                WebSettings webSettings = ((WebSettings) secondArg);
                Context context = (Context) firstArg;
                // The database path comes from the given context, so each context keeps its own
                // database file of this name.
                webSettings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                AdsFlag textZoomFlag = AdsFlags.TEXT_ZOOM_FIXED;
                // Text zoom is pinned to 100 percent only when the flag reads true; otherwise the
                // current text zoom setting is kept.
                if (((Boolean) ClientSingletons.instance.flagReader.read(textZoomFlag)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                // Returns TRUE once every setting above has been applied.
                return Boolean.TRUE;
            }
            case 3:
                return ((ClickSignalSource) firstArg).getClickSignals((String) secondArg);
            case 4: {
                SignalParameters params = (SignalParameters) firstArg;
                SignalGenerator generator = (SignalGenerator) secondArg;
                // The generator's own context is passed together with the four fields of params.
                return generator.generateSignals(generator.context, params.t, params.u, params.v, params.w);
            }
            case 5: {
                MeasurementService service = (MeasurementService) firstArg;
                // The engine is started before its stores are touched, and the checks below
                // require its worker thread and a started engine.
                service.engine.ensureStarted();
                String appId = ((AppMetadata) secondArg).appId;
                MeasurementEngine analytics = service.engine;
                analytics.scheduler().checkOnWorkerThread();
                analytics.checkStarted();
                FlagCheck.run();
                Bundle bundle = null;
                ConfigStore configStore = analytics.configStore;
                MeasurementEngine.checkInitialized(configStore);
                // When configStore.getConfig(appId) is null, bundle stays null and ConsentParcel is built with null.
                if (configStore.getConfig(appId) != null) {
                    bundle = new Bundle();
                    ConsentSettings consent = analytics.getConsent(appId);
                    Bundle consentBundle = new Bundle();
                    // Only consent types with a known value are written, as granted or denied; a
                    // null state is left out, so a reader can tell unset from denied.
                    for (Object item : consent.states.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        Boolean granted = (Boolean) entry.getValue();
                        if (granted != null) {
                            consentBundle.putString(((ConsentType) entry.getKey()).name, granted ? "granted" : "denied");
                        }
                    }
                    bundle.putAll(consentBundle);
                    // The DMA consent is resolved from the stored DMA value together with the
                    // consent just read, and its states are written the same way.
                    DmaConsentSettings settings = analytics.resolveDmaConsent(appId, analytics.getStoredDmaConsent(appId), consent, new MeasurementLambda(19));
                    Bundle settingsBundle = new Bundle();
                    for (Object item : settings.states.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        Boolean granted = (Boolean) entry.getValue();
                        if (granted != null) {
                            settingsBundle.putString(((ConsentType) entry.getKey()).name, granted.booleanValue() ? "granted" : "denied");
                        }
                    }
                    // is_dma_region is written as the text true or false, and cps_display_str only
                    // when a display string exists.
                    Boolean dmaRegion = settings.isDmaRegion;
                    if (dmaRegion != null) {
                        settingsBundle.putString("is_dma_region", dmaRegion.toString());
                    }
                    String displayString = settings.cpsDisplayString;
                    if (displayString != null) {
                        settingsBundle.putString("cps_display_str", displayString);
                    }
                    bundle.putAll(settingsBundle);
                    PropertyConfig config = analytics.propertyConfig;
                    MeasurementEngine.checkInitialized(config);
                    // Personalization is denied when isAdPersonalizationDisabled(appId) is true. Otherwise a stored _npa
                    // value of 1 denies it, and with no _npa value it is denied unless configStore.isDefaultGranted
                    // grants AD_PERSONALIZATION.
                    boolean denied = false;
                    if (!config.isAdPersonalizationDisabled(appId)) {
                        MeasurementDatabase database = analytics.database;
                        MeasurementEngine.checkInitialized(database);
                        UserProperty npaProperty = database.getUserProperty(appId, "_npa");
                        if (npaProperty != null) {
                            Long one = 1L;
                            // Only a stored value equal to the Long 1 denies; any other value,
                            // such as 0, grants.
                            denied = npaProperty.value.equals(one);
                        } else if (!configStore.isDefaultGranted(appId, ConsentType.AD_PERSONALIZATION)) {
                            denied = true;
                        }
                    } else {
                        denied = true;
                    }
                    // Written last, after the consent states and the DMA settings, so it
                    // overwrites any ad_personalization key those added.
                    bundle.putString("ad_personalization", denied ? "denied" : "granted");
                }
                return new ConsentParcel(bundle);
            }
            case 6: {
                MeasurementService service = (MeasurementService) firstArg;
                service.engine.ensureStarted();
                MeasurementDatabase database = service.engine.database;
                MeasurementEngine.checkInitialized(database);
                // Here secondArg is the app id string itself, not an AppMetadata as in kinds 5 and
                // 7.
                return database.getAppRecord((String) secondArg);
            }
            case 7: {
                MeasurementEngine analytics = (MeasurementEngine) firstArg;
                AppMetadata appInfo = (AppMetadata) secondArg;
                String appId = appInfo.appId;
                // A null or empty app id throws before any consent is read.
                Preconditions.checkNotEmpty(appId);
                // The instance id is returned only when both the stored consent and the consent
                // parsed from appInfo.consentString allow it; otherwise the denial is logged and null is
                // returned.
                if (analytics.getConsent(appId).allowsAnalyticsStorage() && ConsentSettings.parse(100, appInfo.consentString).allowsAnalyticsStorage()) {
                    return analytics.appInfo(appInfo).getAppInstanceId();
                }
                analytics.log().warn.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
            // Kinds 8 and 10 share runVoid, which tells them apart by kind, and both return null.
            case 8:
                runVoid();
                return null;
            // Kinds 9 and 11 share resolveResult, which tells them apart by kind and returns its
            // Task.
            case 9:
                return resolveResult();
            case 10:
                runVoid();
                return null;
            case 11:
                return resolveResult();
            default: {
                // Runs the detector held by secondArg on the image in firstArg and times the run.
                MobileVisionBase mobileVisionBase = (MobileVisionBase) secondArg;
                InputImage image = (InputImage) firstArg;
                TimerChecks.check();
                TimerChecks.check();
                // The timer is either the shared no-op timer or a named SectionTimer kept in
                // SectionTimer.TIMERS.
                SectionTimer timer;
                if (!Boolean.parseBoolean("")) {
                    timer = NoOpTimer.INSTANCE;
                } else {
                    HashMap namedTimers = SectionTimer.TIMERS;
                    String timerName = "detectorTaskWithResource#run";
                    // The named timer is created only on first use and reused on every later run.
                    if (namedTimers.get(timerName) == null) {
                        namedTimers.put(timerName, new SectionTimer(timerName));
                    }
                    timer = (SectionTimer) namedTimers.get(timerName);
                }
                timer.start();
                DetectionResult result;
                try {
                    result = mobileVisionBase.detector.run(image);
                } catch (Throwable error) {
                    try {
                        timer.close();
                    } catch (Throwable closeError) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw error;
                }
                // On success the timer is closed before the result is returned.
                timer.close();
                return result;
            }
        }
    }
}
