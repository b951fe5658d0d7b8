/*
 * Packs many unrelated roles into one class: each constructor sets tag and fills the two untyped
 * slots payload and secondary with the objects one role needs, and each method later casts those
 * slots back to the types its role assumes. The roles include a bitmap pool strategy keyed by
 * width, height and config, a digest cache over a pool of digest objects, counted write locks, a
 * bucketed decoder-entry registry, SQLite argument binding, WorkManager operation state, rule
 * evaluation, transport backend lookup, and ad, network and web-view callbacks. A method called on
 * an instance built for another role hits a ClassCastException or acts on the wrong objects, so
 * callers must pair each method with the constructor that fills the slots it reads.
 */
package app.media;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.Operation;

import app.callbacks.MultiTaskAdapter;

import app.ads.AdsHelper;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import bitmap.BitmapKey;
import bitmap.KeyPool;
import bitmap.LruPoolStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import cache.UtilChars;
import com.bumptech.glide.util.LruCache;

import workmanager.LiveDataInternals;

import mlkit.Stopwatch;
import cache.DigestFactory;

import com.velrenix.ussuiet.R;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.VolleyErrorListener;
import com.google.android.gms.internal.ads.VolleyError;
import com.google.android.gms.internal.ads.ClientOptionsBuilder;
import com.google.android.gms.internal.ads.EventLogger;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.measurement.ArgumentHolder;
import com.google.android.gms.internal.measurement.RuleValue;
import com.google.android.gms.internal.measurement.RuleFunction;
import com.google.android.gms.internal.measurement.EvalSnapshot;
import com.google.android.gms.internal.measurement.NumberValue;

import telemetry.TelemetryLoggingOptions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.sqlite.db.SupportSQLiteProgram;

import app.actions.ActionCallback;
import dialog.ExitClickListener;

import com.facebook.ads.AdError;

import eval.EvalContext;

import events.EventSource;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.google.ads.mediation.facebook.AdapterHolder;
import com.facebook.ads.NativeAdListener;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import db.QueryArgs;

import lock.WriteLock;
import cache.PooledDigest;

import log.Analytics;
import web.UrlLoadCallback;
import log.Logger;

import com.google.android.gms.ads.mediation.MediationNativeListener;


import bitmap.BaseKeyPool;

import androidx.core.util.Pools;

import com.bumptech.glide.util.Preconditions;

import lock.WriteLockPool;
import com.google.mlkit.vision.segmentation.internal.SegmentationClients;

import registry.DecoderEntry;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.Resource;

import script.Scope;

import service.ServiceHandle;

import session.Session;

import workmanager.WorkOperation;
import androidx.work.Operation.State.FAILURE;
import androidx.work.Operation.State.SUCCESS;
import androidx.work.impl.utils.futures.SettableFuture;

import bitmap.GroupedLinkedMap;

import androidx.work.Operation.State;

import app.tasks.ResultCallback;

import telemetry.TelemetryLoggingClient;

import app.ui.ViewUtils;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.Util;
import util.ValueConverter;

import web.WebViewHolder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * General holder for various payload types.
 */
public final class PayloadHolder implements
        QueryArgs, WorkOperation, LruPoolStrategy, ResourceEncoder, NativeAdListener, VolleyErrorListener, EventLogger, EventSource {

    /**
     * Role code set by the constructors; toString branches on 6 and 17, and the (String, int) and
     * (Context, int) constructors test it against 29 and 22.
     */
    public int tag;
    /**
     * Main object of the role, typed by the constructor, for example an int[] of colors for tag 2
     * or a KeyPool for tag 6.
     */
    public Object payload;
    /**
     * Companion object of the role, for example the float[] stop positions for tag 2 or the
     * GroupedLinkedMap for tag 6.
     */
    public Object secondary;

    /**
     * Raw constructor taking secondary first; the next overload stores the same three values, only
     * in a different argument order.
     */
    public PayloadHolder(Object secondary, Object payload, int tag) {
        this.tag = tag;
        this.secondary = secondary;
        this.payload = payload;
    }

    public PayloadHolder(Object payload, int tag, Object secondary) {
        this.tag = tag;
        this.payload = payload;
        this.secondary = secondary;
    }

    /**
     * Tag 18: onErrorResponse logs the URL held in payload and completes the callback held in
     * secondary.
     */
    public PayloadHolder(String payload, UrlLoadCallback callback) {
        tag = 18;
        this.payload = payload;
        this.secondary = callback;
    }

    /**
     * Tag 21: sendError writes this id into the message it posts through the held web view.
     */
    public PayloadHolder(WebViewHolder webViewHolder, String pawId) {
        tag = 21;
        this.secondary = webViewHolder;
        this.payload = pawId;
    }

    /**
     * Tag 26: secondary starts as an AtomicLong of -1, and the builder only carries the client
     * name "mlkit:vision" into the logging options used by the telemetry client in payload.
     */
    public PayloadHolder(Context context) {
        tag = 26;
        this.secondary = new AtomicLong(-1L);
        ClientOptionsBuilder nameHolder = new ClientOptionsBuilder(0);
        nameHolder.clientName = "mlkit:vision";
        TelemetryLoggingOptions options = new TelemetryLoggingOptions(nameHolder.clientName);
        this.payload = new TelemetryLoggingClient(context, options);
    }

    /**
     * Tag 0: the stopwatch is created here, at construction, and kept next to the clients.
     */
    public PayloadHolder(SegmentationClients clients) {
        tag = 0;
        Stopwatch stopwatch = Stopwatch.create();
        payload = clients;
        secondary = stopwatch;
    }

    /**
     * Tag 17: the service name is read once and cached in payload, which toString returns; a
     * RemoteException is logged and leaves null there, so toString then returns null.
     */
    public PayloadHolder(ServiceHandle service) {
        tag = 17;
        secondary = service;
        String name;
        try {
            name = service.getServiceName();
        } catch (RemoteException e) {
            Logger.logError("", e);
            name = null;
        }
        payload = name;
    }

    public PayloadHolder(TextView tv) {
        tag = 1;
        // Dereferences tv so a null argument throws NullPointerException here, not at a later use.
        tv.getClass(); // for null check
        this.payload = tv;
    }

    /**
     * The given tag is kept only when it is 29; any other value, say 7, becomes tag 4. Either way
     * secondary stays null and getName returns the application id.
     */
    public PayloadHolder(String applicationId, int feedbackPrompt) {
        this.tag = feedbackPrompt;
        if(tag != 29) {
            this.tag = 4;
            this.secondary = null;
        }
        this.payload = applicationId;
    }

    /**
     * Code 22 stores Resources with a package name for getString; any other code stores the bare
     * context with secondary null, the state getBackend needs to load its backend map on first
     * use.
     */
    public PayloadHolder(Context context, int code) {
        tag = code;
        if(tag != 22)
            this.secondary = null;
        switch (tag)
        {
            case 22:
                Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                this.payload = resources;
                // The package that owns this known resource id becomes the package getString
                // searches by name.
                this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                break;
            default:
                this.payload = context;
                break;
        }
    }

    /**
     * Tag 2 with parallel arrays sized by fractions: alpha needs at least as many elements, each
     * element must be a non-null Integer or Float respectively, otherwise the copy throws.
     */
    public PayloadHolder(ArrayList fractions, ArrayList alpha) {
        tag = 2;
        int size = fractions.size();
        payload = new int[size];
        secondary = new float[size];
        for (int i = 0; i < size; i++)
        {
            ((int[])payload)[i] = (Integer) fractions.get(i);
            ((float[])secondary)[i] = (Float) alpha.get(i);
        }
    }

    /**
     * Two-stop form: before sits at position 0 and after at 1.
     */
    public PayloadHolder(int before, int after)
    {
        tag = 2;
        int[] color = new int[2];
        color[0] = before;
        color[1] = after;

        float[] alpha = new float[2];
        alpha[0] = 0.f;
        alpha[1] = 1.f;

        this.payload = color;
        this.secondary = alpha;
    }

    /**
     * Three-stop form: before at 0, middle at 0.5 and end at 1.
     */
    public PayloadHolder(int before, int middle, int end)
    {
        tag = 2;
        int[] color = new int[3];
        color[0] = before;
        color[1] = middle;
        color[2] = end;

        float[] alpha = new float[3];
        alpha[0] = 0.0f;
        alpha[1] = 0.5f;
        alpha[2] = 1f;

        this.payload = color;
        this.secondary = alpha;
    }

    /**
     * Tag 12: builds, without showing, the exit dialog; payload keeps the callback and secondary
     * receives the dialog only at the end, so it is null until construction finishes.
     */
    public PayloadHolder(Context context, ActionCallback dialogCallback)
    {
        tag = 12;
        this.payload = dialogCallback;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.back_pressed_dialog_builder, null);
        builder.setView(view);

        try
        {
            // A cached native ad is shown at once, otherwise one is loaded into the same frame;
            // any exception from either path is only sent to Crashlytics so the dialog is still
            // built.
            FrameLayout nativeAdLayout = view.findViewById(R.id.nativeAdFrameLayout);
            com.google.android.gms.ads.nativead.NativeAd nativeAd = AdsHelper.getInstance().nativeAd;
            if(nativeAd != null) {
                AdsHelper.showNativeAd(context, nativeAdLayout, nativeAd);
            }
            else {
                AdsHelper.getInstance().loadNativeAd(context, new MultiTaskAdapter(context, 6, nativeAdLayout));
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Button yes = view.findViewById(R.id.exitYes);
        // The listeners get this holder plus 0 for the yes button and 1 for the no button.
        ViewUtils.setOnClick(yes, new ExitClickListener( this, 0));

        Button no = view.findViewById(R.id.exitNo);
        ViewUtils.setOnClick(no, new ExitClickListener( this, 1));

        this.secondary = builder.create();
    }

    public PayloadHolder(int kind)
    {
        tag = kind;
        switch (tag)
        {
            // Two rule maps ordered by integer key, consumed by applyRules.
            case 23:
                payload = new TreeMap<>();
                secondary = new TreeMap<>();
                break;

            // Pooled keys and the grouped bitmap map used by get, put and removeLast.
            case 6:
                payload = new KeyPool(0);
                secondary = new GroupedLinkedMap(10);
                break;

            // Locks keyed by string for releaseLock, plus the pool that removed locks are returned
            // to.
            case 7:
                payload = new HashMap<>();
                secondary = new WriteLockPool(7);
                break;

            // Cache of computed digests for getCachedDigest and a thread-safe pool of 10 digest
            // objects drawn by computeDigest.
            case 8:
                payload = new LruCache(1000L);
                secondary = FactoryPools.threadSafe(10, new DigestFactory(9, this));
                break;

            // Bucket names in first-seen order and the entry lists per bucket, shared by
            // getOrAddEntryList and getResourceClasses.
            case 11:
                payload = new ArrayList<>();
                secondary = new HashMap<>();
                break;

            // A single worker thread for submitTask and a handler bound to the main looper.
            case 13:
                payload = Executors.newSingleThreadExecutor();
                secondary = new Handler(Looper.getMainLooper());
                break;

            // Leaves both slots null.
            case 15:
                break;

            // Any kind not listed above builds operation state and records IN_PROGRESS at once, so
            // the future is pending from the start.
            default:
                payload = new LiveDataInternals();
                secondary = SettableFuture.create();
                updateState(Operation.IN_PROGRESS);
                break;
        }
    }

    /**
     * Swaps the stored state under liveData.dataLock and posts liveData.postValueRunnable outside that lock, only
     * when the replaced value was LiveDataInternals.NOT_SET. Only SUCCESS and FAILURE reach the future; any
     * other state is just stored.
     */
    public final void updateState(State state)
    {
        boolean postTask = false;
        LiveDataInternals liveData = (LiveDataInternals) this.payload;
        synchronized (liveData.dataLock) {
            // NOT_SET means no post is queued; an update arriving while pendingData still holds an
            // earlier state only replaces it and does not post again.
            postTask = liveData.pendingData == LiveDataInternals.NOT_SET;
            liveData.pendingData = state;
        }
        if (postTask) {
            // Posting happens after the lock is released, so the main-thread hop never runs while
            // dataLock is held.
            ArchTaskExecutor.getInstance().postToMainThread(liveData.postValueRunnable);
        }
        if (state instanceof SUCCESS) {
            ((SettableFuture) this.secondary).set((SUCCESS)state);
        } else if (state instanceof FAILURE) {
            FAILURE failure = (FAILURE) state;
            ((SettableFuture) this.secondary).setException(failure.getThrowable());
        }
    }

    /**
     * Rules in payload run in ascending key order, all sharing one argument holder built from
     * evalContext; each may roll the context back to a snapshot cloned just before it ran. Rules
     * in secondary run afterwards with no rollback. Example: if the rule at key 1 returns
     * NumberValue 2, evalContext.snapshot becomes the clone taken before rule 1.
     */
    public final void applyRules(Scope scope, EvalContext evalContext)
    {
        ArgumentHolder argHolder = new ArgumentHolder(evalContext);
        for (Integer num : (Set<Integer>) ((TreeMap) payload).keySet())
        {
            // Cloned before the rule runs, so a rollback undoes this rule's changes only and keeps
            // those of earlier rules.
            EvalSnapshot snapshot = (EvalSnapshot) ((EvalSnapshot) evalContext.snapshot).clone();
            RuleFunction rule = (RuleFunction) ((TreeMap) payload).get(num);

            // Execute, retrieving the compare result
            RuleValue compareResult = rule.apply(scope, Collections.singletonList(argHolder));
            // A result that is not a NumberValue counts as -1, which also triggers the rollback below.
            int intValue = compareResult instanceof NumberValue ? ValueConverter.toInt(compareResult.value()) : -1;

            // Results 2 and -1 roll the context back to its snapshot
            if (intValue == 2 || intValue == -1)
            {
                evalContext.snapshot = snapshot;
            }
        }

        // The second map starts only after every rule of the first has run.
        for (Integer num : (Set<Integer>) ((TreeMap) secondary).keySet())
        {
            RuleFunction rule = (RuleFunction) ((TreeMap) secondary).get(num);
            RuleValue compareResult = rule.apply(scope, Collections.singletonList(argHolder));
            if (compareResult instanceof NumberValue)
            {
                ValueConverter.toInt(compareResult.value());
            }
        }
    }

    /*
    Error Handling
     */
    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // A null result passed to the callback is how the failure reaches the caller, after the
        // URL and error are logged.
        Logger.log("Failed to load URL: " + (String)payload + "\n" + error.toString());
        ((UrlLoadCallback)secondary).onComplete(null);
    }

    /*
    Ad Loaded
     */
    @Override
    public final void onAdLoaded(Ad ad){
        ((MediationAdapterListener)((FacebookAdapter)((AdapterHolder)secondary).adapter).mNativeListener).onAdLoaded((FacebookAdapter)((AdapterHolder)secondary).adapter, (NativeAd)payload);
    }

    /**
     * Logs the message under the mediation adapter's tag and reports the error to the native
     * listener of the adapter kept in secondary.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.w(FacebookMediationAdapter.TAG, adError.getErrorMessage());
        MediationNativeListener listener = ((FacebookAdapter)((AdapterHolder)secondary).adapter).mNativeListener;
        ((MediationAdapterListener) listener).onAdFailedToLoad(adError);
    }

    /**
     * Secondary must be a Session; it is flushed, marked not registering and reset before the
     * throwable is logged through its logger.
     */
    public final void onFailure(Throwable throwable)
    {
        ((Session)secondary).flush();
        ((Session)secondary).registering = false;
        ((Session)secondary).reset();
        ((Session)secondary).getLogger().errorLogger.logError(throwable, "registerTriggerAsync failed with throwable");
    }

    /**
     * Example: 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String formatSize(int width, int height, Bitmap.Config config)
    {
        return "[" + width + "x" + height + "], " + config;
    }


    // LruPoolStrategy
    @Override
    public final String logBitmap(int width, int height, Bitmap.Config config)
    {
        return formatSize(width, height, config);
    }

    /**
     * The byte size comes from Glide's calculation for the bitmap rather than a value stored here.
     */
    @Override
    public final int getSize(Bitmap bitmap)
    {
        return Util.getBitmapByteSize(bitmap);
    }

    /**
     * Which bitmap is evicted is decided entirely by the grouped map in secondary.
     */
    @Override
    public final Bitmap removeLast()
    {
        return (Bitmap)((GroupedLinkedMap)secondary).removeLast();
    }

    /**
     * Fills a pooled key with the same three fields put stores under, so lookups and stores build
     * their keys alike.
     */
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config)
    {
        BaseKeyPool pool = (KeyPool)payload;
        // obtain a key from the pool and fill it with the parameters
        BitmapKey key = (BitmapKey)pool.get();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap)((GroupedLinkedMap)secondary).get(key);
    }

    // Bitmap
    @Override
    public final String logBitmap(Bitmap bitmap)
    {
        // Uses the same format as the three-argument form, with values read from the bitmap
        // itself.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        return formatSize(w, h, config);
    }

    /**
     * Stored under the bitmap's own width, height and config, the same fields get fills.
     */
    @Override
    public final void put(Bitmap bitmap)
    {
        BaseKeyPool pool = (KeyPool)payload;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();

        // obtain a key from the pool and fill it with the bitmap's attributes
        BitmapKey key = (BitmapKey)pool.get();
        key.width = width;
        key.height = height;
        key.config = config;

        ((GroupedLinkedMap)secondary).put(key, bitmap);
    }

    /**
     * Secondary holds the arguments as Object[]; a null array binds nothing. Floats widen to
     * double, integral types to long and booleans to 1 or 0. Example: {"a", null, true} binds a
     * string at 1, null at 2 and 1L at 3. An unsupported type throws after earlier positions are
     * already bound.
     */
    @Override
    public final void bindTo(SupportSQLiteProgram program)
    {
        Object[] bindArgs = (Object[])secondary;
        if(bindArgs != null)
        {
            final int count = bindArgs.length;
            int i = 0;
            while (i < count)
            {
                Object arg = bindArgs[i];
                // bind indices are 1-based
                i++;
                if (arg == null)
                {
                    program.bindNull(i);
                }
                else if (arg instanceof byte[])
                {
                    program.bindBlob(i, (byte[]) arg);
                }
                else if (arg instanceof Float)
                {
                    program.bindDouble(i, ((Float) arg).floatValue());
                }
                else if (arg instanceof Double)
                {
                    program.bindDouble(i, (Double) arg);
                }
                else if (arg instanceof Long)
                {
                    program.bindLong(i, (Long) arg);
                }
                else if (arg instanceof Integer)
                {
                    program.bindLong(i, ((Integer) arg).intValue());
                }
                else if (arg instanceof Short)
                {
                    program.bindLong(i, ((Short) arg).shortValue());
                }
                else if (arg instanceof Byte)
                {
                    program.bindLong(i, ((Byte) arg).byteValue());
                }
                else if (arg instanceof String)
                {
                    program.bindString(i, (String) arg);
                }
                else if (arg instanceof Boolean)
                {
                    program.bindLong(i, ((Boolean) arg).booleanValue() ? 1L : 0L);
                }
                else
                {
                    // i was already advanced, so the reported index is the 1-based position used
                    // by the bind calls.
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    // EventSource
    @Override
    public final String getName()
    {
        // Payload is cast to String: the application id for the (String, int) instances and the
        // service name for tag 17.
        return (String)this.payload;
    }

    /**
     * Reads the context from payload and the event name from secondary, and reports true whatever
     * the analytics call does.
     */
    @Override
    public final boolean logEvent(String eventType)
    {
        Context context = (Context)payload;
        String eventName = (String)secondary;

        Analytics.logEvent(context, eventName, eventType);
        return true;
    }

    // ResourceEncoder
    @Override
    public final EncodeStrategy getEncodeStrategy(Options options)
    {
        // The wrapped encoder in secondary decides the strategy.
        return ((ResourceEncoder)secondary).getEncodeStrategy(options);
    }

    /**
     * The resource must hold a BitmapDrawable; its bitmap is rewrapped in a BitmapResource backed
     * by the pool in payload and handed to the wrapped encoder.
     */
    @Override
    public final boolean encode(Object resource, File file, Options options)
    {
        Resource drawableResource = (Resource) resource;
        BitmapDrawable drawable = (BitmapDrawable) drawableResource.get();
        return ((ResourceEncoder)secondary).encode(new BitmapResource(drawable.getBitmap(), (BitmapPool)payload), file, options);
    }


    /**
     * Retrieves an array of the given size from the ArrayPool, or allocates one when there is no pool
     * @param size the size of the array
     * @return the array
     */
    public final byte[] getBytes(int size)
    {
        if (((ArrayPool)secondary) == null)
        {
            return new byte[size];
        }
        return (byte[])((ArrayPool)secondary).get(size, byte[].class);
    }

    /*
    Posts the query info error to the page in the web view
     */
    public final void sendError(String error){
        Logger.log("Failed to generate query info for the tagging library, error: " + String.valueOf(error));
        // escape the message so it stays inside the JavaScript string literal
        String safeError = error == null ? null : error.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // %1$s takes the id in payload and %2$s the escaped error, so an error such as it's
        // arrives as it\'s inside the quotes; the message targets any origin and the script result
        // is ignored.
        String errorString = String.format(
                "window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", this.payload, safeError
        );
        ((WebViewHolder)this.secondary).webView.evaluateJavascript(errorString, null);
    }

    /**
     * Borrows a digest from the pool in secondary, feeds it the key's disk-cache bytes and
     * hex-encodes the result; the finally block returns the digest to the pool even when hashing
     * throws.
     */
    public final String computeDigest(Key id)
    {
        Object acquired = ((Pools.Pool)secondary).acquire();
        Preconditions.checkNotNull(acquired);
        PooledDigest digest = (PooledDigest) acquired;
        try {
            id.updateDiskCacheKey(digest.messageDigest);
            byte[] digestBytes = digest.messageDigest.digest();

            char[] hexString = UtilChars.SHA_256_CHARS;
            // The char buffer is one shared static array, so filling it and copying it into the
            // String both stay under its lock to keep concurrent callers from interleaving.
            synchronized (hexString) {
                for (int i = 0; i < digestBytes.length; ++i) {
                    // Each byte yields two characters, high nibble first: 0x3A gives
                    // HEX_CHAR_ARRAY[3] then HEX_CHAR_ARRAY[10].
                    int b = digestBytes[i] & 255;
                    hexString[i * 2] = UtilChars.HEX_CHAR_ARRAY[b >>> 4];
                    hexString[i * 2 + 1] = UtilChars.HEX_CHAR_ARRAY[b & 15];
                }
                return new String(hexString);
            }
        }
        finally
        {
            ((Pools.Pool)this.secondary).release(digest);
        }
    }

    /**
     * Cache lookup and store each take the cache lock, but the digest is computed outside it so a
     * slow hash does not block other callers.
     */
    public final String getCachedDigest(Key id)
    {
        String secureKey;

        synchronized (((LruCache)payload))
        {
            secureKey = (String) ((LruCache)payload).get(id);
        }
        if (secureKey == null)
        {
            secureKey = computeDigest(id);
        }
        // Runs on hits too, storing the value just read back under the same key.
        synchronized (((LruCache)payload))
        {
            ((LruCache)payload).put(id, secureKey);
        }
        return secureKey;
    }

    /**
     * Name-to-class mappings are loaded lazily from the meta-data of the TransportBackendDiscovery
     * service the first time secondary is null, then cached there. A failed load caches an empty
     * map, so later calls do not retry. Each call instantiates a new factory through its
     * no-argument constructor.
     */
    public final CctBackendFactory getBackend(String name)
    {
        if ((Map<String, String>)secondary == null)
        {
            Context context = (Context) payload;
            Map<String, String> backends = null;
            BaseBundle metadata = null;
            try
            {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null)
                {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                }
                else
                {
                    // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null)
                    {
                        metadata = serviceInfo.metaData;
                    }
                    else
                    {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            }
            catch (PackageManager.NameNotFoundException unused)
            {
                Log.w("BackendRegistry", "Application info not found.");
            }

            if (metadata == null)
            {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            }
            else
            {
                backends = new HashMap<>();
                for (String key : metadata.keySet())
                {
                    Object value = metadata.get(key);
                    if ((value instanceof String) && key.startsWith("backend:"))
                    {
                        // The -1 limit keeps trailing empty pieces, which the isEmpty check then
                        // drops; "cct, legacy" maps both trimmed names to the same class.
                        for (String piece : ((String) value).split(",", -1))
                        {
                            String trim = piece.trim();
                            if (!trim.isEmpty())
                            {
                                // substring(8) strips the eight-character "backend:" prefix; a
                                // name listed under two keys keeps whichever key is read last.
                                backends.put(trim, key.substring(8));
                            }
                        }
                    }
                }
            }
            secondary = backends;
        }

        String className = (String) ((Map<String, String>)secondary).get(name);
        if (className == null)
        {
            return null;
        }
        try
        {
            // asSubclass throws ClassCastException for a class that is not a CctBackendFactory,
            // and no catch below handles it; the handled failures are logged and end in null.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e)
        {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        } catch (IllegalAccessException e2)
        {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e2);
        } catch (InstantiationException e3)
        {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e3);
        } catch (NoSuchMethodException e4)
        {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e4);
        } catch (InvocationTargetException e5)
        {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e5);
        }
        return null;
    }

    /**
     * Shares this object's monitor with getResourceClasses. Buckets keep first-seen order with no
     * duplicates, and each bucket gets its list on first request.
     */
    public final synchronized List getOrAddEntryList(String bucket)
    {
        if (!((List)payload).contains(bucket))
        {
            ((List)payload).add(bucket);
        }
        // The live stored list is returned, so callers add entries to it directly and those
        // additions happen outside this monitor.
        List entries = (List)((Map)secondary).get(bucket);
        if (entries == null)
        {
            entries = new ArrayList<>();
            ((Map)secondary).put(bucket, entries);
        }
        return entries;
    }

    /**
     * Walks buckets in registration order and collects each resource class at most once. An
     * entry counts only when its data class accepts dataClass and its resource is a
     * subtype of resourceClass.
     */
    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass)
    {
        ArrayList result = new ArrayList();
        for (String bucket : (List<String>)payload)
        {
            List entries = (List)((Map)secondary).get(bucket);
            if (entries != null)
            {
                for (DecoderEntry entry : (List<DecoderEntry>)entries)
                {
                    boolean handlesData = entry.dataClass.isAssignableFrom(dataClass);
                    boolean handlesResource = resourceClass.isAssignableFrom(entry.resourceClass);
                    // The contains check keeps each resource class once, at the position of its
                    // first matching entry.
                    if ((handlesData && handlesResource) && !result.contains(entry.resourceClass))
                    {
                        result.add(entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Looks up a string resource by name in the stored package.
     * @param name the resource name
     * @return the string, or null when there is no such resource
     */
    public final String getString(String name)
    {
        String packageName = (String)secondary;
        int identifier = ((Resources)payload).getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no string resource of that name exists in the package.
        if (identifier == 0)
        {
            return null;
        }
        return ((Resources)payload).getString(identifier);
    }

    /**
     * Under this object's monitor the count of interested threads drops by one; at zero the lock
     * leaves the map and goes back to the pool. A missing key fails the null check, and a count
     * already below 1 throws.
     */
    public final void releaseLock(String safeKey)
    {
        WriteLock writeLock;
        synchronized (this)
        {
            writeLock = (WriteLock) ((Map)payload).get(safeKey);
            Preconditions.checkNotNull(writeLock);
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads < 1)
            {
                throw new IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads);
            }

            interestedThreads--;
            writeLock.interestedThreads = interestedThreads;
            if (interestedThreads == 0)
            {
                WriteLock removed = (WriteLock) ((Map)payload).remove(safeKey);
                if (!removed.equals(writeLock))
                {
                    throw new IllegalStateException(
                            "Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: "
                            + safeKey);
                }
                ((WriteLockPool)secondary).offer(removed);
            }
        }
        // Unlocks after leaving the monitor, through the local reference, which remains valid even
        // though the lock was already offered back to the pool.
        writeLock.lock.unlock();
    }

    /**
     * Runs the task on the Executor, handing it the TaskCallback
     *
     * @param task the task to be called upon the Executor
     * @param taskCallback the callback passed along with the task
     */
    public final void submitTask(final Callable task, final ResultCallback taskCallback)
    {
        ((Executor)payload).execute(new app.tasks.BackgroundJob(this, task, taskCallback, 2));
    }

    /**
     * Tag 6 describes the grouped bitmap map and tag 17 returns the cached service name; every
     * other tag uses Object's default text.
     */
    @Override
    public final String toString()
    {
        switch (tag)
        {
            case 6:
                return "AttributeStrategy:\n  " + (GroupedLinkedMap)secondary;

            case 17:
                return (String)payload;

            default:
                return super.toString();
        }
    }
}
