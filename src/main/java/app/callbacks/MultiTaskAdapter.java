/*
 * Groups many unrelated callbacks in one class: the constructor stores a kind and two untyped
 * slots, target and arg, and each interface method casts them to the types its body needs. The
 * methods execute, then and onResult switch on kind, while the others ignore it and assume one
 * fixed pairing of target and arg. The callbacks cover Firebase Remote Config fetch bookkeeping
 * and realtime connection handling, event-store cleanup, consent and privacy-options flows, editor
 * image results and the creations grid menu. Nothing checks the casts, so a mismatched kind,
 * target or arg shows up as a ClassCastException when the callback fires.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ads.ConsentHelper;

import com.velrenix.ussuiet.EditorActivity;
import com.velrenix.ussuiet.MainActivity;
import com.velrenix.ussuiet.R;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import com.google.android.gms.internal.consent_sdk.ConsentController;
import com.google.android.gms.internal.consent_sdk.ConsentRequestHandler;
import com.google.android.ump.ConsentForm;
import com.google.android.gms.internal.consent_sdk.ConsentInfoStore;
import com.google.android.gms.internal.consent_sdk.ConsentSdk;
import com.google.android.gms.internal.consent_sdk.ServiceHolder;
import com.google.android.gms.internal.consent_sdk.StatusNotifier;
import com.google.android.gms.internal.consent_sdk.UiHandler;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.FormError;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


import app.background.EditorActionHandler;
import app.background.EditorFragment;
import app.background.LoadImageRunnable;

import events.Event;
import events.EventListener;

import tasks.CreationSavingTask;

import com.google.android.gms.internal.consent_sdk.RetryFailureListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import callbacks.ConsentCallback;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;

import app.main.BaseActivity;
import app.main.ConsentDismissListener;
import app.main.DismissClickListener;

import persistence.EventDao;

import com.google.android.gms.internal.consent_sdk.ConsentUpdateTask;
import com.google.android.gms.internal.consent_sdk.RetrySuccessListener;

import app.tasks.ResultCallback;

import scheduling.DropCountUpdate;
import scheduling.UploaderStores;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


import android.view.MenuItem;
import android.view.MotionEvent;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.main.CreationImagesAdapter;
import app.main.GestureHandler;
import com.velrenix.ussuiet.CreationActivity;
import java.io.File;
import app.util.ClickCallback;
import app.util.IntentResult;

import app.media.PayloadHolder;

public final class MultiTaskAdapter implements SynchronizationGuard.CriticalSection, ClickCallback, OnConsentInfoUpdateFailureListener, ResultCallback, EventListener, Continuation, PopupMenu.OnMenuItemClickListener {
    // selects which of the callback bodies below runs
    public final int kind;
    /**
     * Receiver for the chosen callback, such as a Remote Config client, a store holder, an
     * activity or a fragment; each method casts it.
     */
    public final Object target;
    /**
     * Second input whose type depends on kind, such as a task, a map, a URL string or a dialog.
     */
    public final Object arg;

    // Handles the finished connection task of the realtime stream; afterwards either schedules a retry or reports the failure.
    private final Task fetchRealtimeConfig() {
        ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) this.target;
        Task httpsUrlConnTask = (Task) this.arg;
        HttpURLConnection urlConnection = null;
        Integer httpStatusCode = null;
        try {
            // A failed connect task becomes an IOException, so httpStatusCode stays null and the
            // finally block treats the attempt as retryable.
            if (!httpsUrlConnTask.isSuccessful()) {
                throw new IOException(httpsUrlConnTask.getException());
            }
            client.setHttpConnectionRunning(true);
            urlConnection = (HttpURLConnection) httpsUrlConnTask.getResult();
            httpStatusCode = urlConnection.getResponseCode();
            if (httpStatusCode.intValue() == 200) {
                // On a 200, the remaining retries go back to 8 under the client's lock and the
                // stored backoff is cleared before the response listener starts.
                synchronized (client) {
                    client.retriesRemaining = 8;
                }
                client.metadata.setRealtimeBackoffMetadata(0, ConfigMetadataClient.NO_BACKOFF_TIME);
                client.createListener(urlConnection).start();
            }
        } catch (IOException ex) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ex);
        } finally {
            // Runs on every path: the connection is closed and the running flag cleared whether
            // the attempt failed, threw or succeeded.
            ConfigRealtimeHttpClient.closeConnection(urlConnection);
            client.setHttpConnectionRunning(false);
            // A null status means no response code was read, which always counts as retryable;
            // otherwise isRetryableStatus decides.
            boolean retryable = httpStatusCode == null || ConfigRealtimeHttpClient.isRetryableStatus(httpStatusCode);
            if (retryable) {
                client.updateBackoff(new Date(System.currentTimeMillis()));
            }
            // Only a non-retryable status other than 200 is reported as a server error; everything
            // else, including a 200, reaches retryWhenBackoffEnds.
            if (!retryable && httpStatusCode.intValue() != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", httpStatusCode);
                if (httpStatusCode.intValue() == 403) {
                    // For 403 the generic text is replaced by the message read from the error
                    // stream.
                    message = ConfigRealtimeHttpClient.readErrorMessage(urlConnection.getErrorStream());
                }
                client.propagateErrors(new FirebaseRemoteConfigServerException(httpStatusCode.intValue(), message, 0));
            } else {
                client.retryWhenBackoffEnds();
            }
        }
        // The continuation's own result is always a completed null task; outcomes reach callers
        // through the client instead.
        return Tasks.forResult(null);
    }

    @Override
    public final Object execute() {
        // Kind 9 deletes stored events; any other kind records drop counts.
        switch (this.kind) {
            case 9: {
                UploaderStores holder = (UploaderStores) this.target;
                Iterable iterable = (Iterable) this.arg;
                EventDao eventStore = (EventDao) holder.eventStore;
                // An empty iterable skips the DELETE, so no statement is compiled or run.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventDao.toIdList(iterable);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }

            default: {
                UploaderStores holder = (UploaderStores) this.target;
                Map map = (Map) this.arg;
                // Each entry pairs a key with an Integer count; the count is widened to long and
                // written in its own transaction with reason INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    Reason status = Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventDao metricsStore = (EventDao) holder.metricsStore;
                    metricsStore.runInTransaction(new DropCountUpdate(count, key, status));
                }
                return null;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Privacy-options entry point; the target must be the MainActivity, and each early exit
        // posts a different status code to the dismiss listener.
        MainActivity activity = (MainActivity) this.target;
        ConsentDismissListener listener = new ConsentDismissListener();
        ConsentController controller = (ConsentController) ((ServiceHolder) ConsentSdk.get(activity).formController).get();
        UiHandler.checkMainThread();
        ConsentInfoStore consentInfo = (ConsentInfoStore) ((ServiceHolder) ConsentSdk.get(activity).consentInfo).get();
        // No consent info yet: the listener gets code 0 and nothing else happens.
        if (consentInfo == null) {
            UiHandler.HANDLER.post(new StatusNotifier(listener, 0));
        } else {
            boolean formAvailable = consentInfo.formLoader.formReference.get() != null;
            PrivacyOptionsRequirementStatus notRequired = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            // Form not loaded while privacy options are required or still unknown: report code 1,
            // then try to refresh consent info.
            if (!formAvailable && consentInfo.getPrivacyOptionsRequirementStatus() != notRequired) {
                UiHandler.HANDLER.post(new StatusNotifier(listener, 1));
                boolean requested;
                // updateRequested is read under the info's lock so a value written by another
                // thread is seen.
                synchronized (consentInfo.lock) {
                    requested = consentInfo.updateRequested;
                }
                // A retry runs only if an update was requested earlier and no retry is running;
                // the in-progress flag is set before the task is queued, so a second click in
                // between logs a warning instead of queueing a duplicate.
                if (requested && !consentInfo.isRetryInProgress()) {
                    consentInfo.setRetryInProgress(true);
                    ConsentRequestParameters parameters = consentInfo.requestParameters;
                    RetrySuccessListener onSuccess = new RetrySuccessListener(20, consentInfo);
                    RetryFailureListener onFailure = new RetryFailureListener(17, consentInfo);
                    ConsentRequestHandler executor = consentInfo.requestHandler;
                    ConsentUpdateTask request = new ConsentUpdateTask(executor, activity, parameters, onSuccess, onFailure, 1, 0);
                    executor.executor.execute(request);
                } else {
                    Log.w("UserMessagingPlatform",
                            "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.isUpdateRequested()
                            + ", retryRequestIsInProgress=" + consentInfo.isRetryInProgress());
                }
            } else if (consentInfo.getPrivacyOptionsRequirementStatus() == notRequired) {
                // Privacy options not required: code 2, and no form is shown.
                UiHandler.HANDLER.post(new StatusNotifier(listener, 2));
            } else {
                ConsentForm form = (ConsentForm) controller.formReference.get();
                if (form == null) {
                    // A form was expected but the controller holds none: code 3.
                    UiHandler.HANDLER.post(new StatusNotifier(listener, 3));
                } else {
                    form.show(activity, listener);
                    // After the form is shown, a UiRunnable is queued on the controller's
                    // executor.
                    app.main.UiRunnable reload = new app.main.UiRunnable(25, controller);
                    controller.executor.execute(reload);
                }
            }
        }
    }

    @Override
    public final void onEvent(Event event) {
        EventListener first = (EventListener) this.target;
        EventListener second = (EventListener) this.arg;
        // Fans each event out to two listeners in fixed order; if the first throws, the second
        // never sees the event.
        first.onEvent(event);
        second.onEvent(event);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentHelper consentHelper = (ConsentHelper) this.target;
        ConsentCallback callback = (ConsentCallback) this.arg;
        // The failure flag is set before logging and before the callback runs, so the callback
        // already sees it.
        consentHelper.consentFailed = true;
        String message = String.format("Consent info update failure:::%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage());
        FirebaseCrashlytics.getInstance().log(message);
        // A null callback is allowed; the failure is then only flagged and logged.
        if (callback != null) {
            callback.onConsentGatheringComplete(formError);
        }
    }

    @Override
    public final Object then(Task task) {
        // Kind 12 chains a cache-checked fetch, kind 13 records the fetch outcome, and any other
        // kind handles the realtime connection task held in arg.
        switch (this.kind) {
            case 12: {
                ConfigFetchHandler fetcher = (ConfigFetchHandler) this.target;
                Map headers = (Map) this.arg;
                // Passes 0L as the first argument along with the stored headers, and returns that
                // call's task so the chain continues with it.
                return fetcher.fetchIfCacheExpired(0L, task, headers);
            }

            case 13: {
                ConfigFetchHandler fetcher = (ConfigFetchHandler) this.target;
                Date fetchTime = (Date) this.arg;
                if (task.isSuccessful()) {
                    ConfigMetadataClient metadata = fetcher.frcMetadata;
                    synchronized (metadata.frcInfoLock) {
                        // A successful fetch writes -1 as last_fetch_status and the fetch time
                        // held in arg, under frcInfoLock so the two values are stored together.
                        metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime())
                                .apply();
                    }
                } else {
                    Exception ex = task.getException();
                    // A failed task with no exception records nothing; throttling is recorded
                    // separately from other failures.
                    if (ex != null) {
                        if (ex instanceof FirebaseRemoteConfigFetchThrottledException) {
                            fetcher.frcMetadata.updateLastFetchAsThrottled();
                        } else {
                            fetcher.frcMetadata.updateLastFetchAsFailed();
                        }
                    }
                }
                // Returns the incoming task unchanged, so later continuations see the original
                // result or failure.
                return task;
            }

            default:
                // The task passed in is ignored here; the connection task comes from arg.
                return this.fetchRealtimeConfig();
        }
    }

    @Override
    public final void onResult(Object o) {
        // Kind 1 opens a resolved intent, kind 3 loads a picked image into the editor, kind 7
        // finishes editor setup, and any other kind saves a rendered bitmap.
        switch (this.kind) {
            case 1: {
                BaseActivity activity = (BaseActivity) this.target;
                String url = (String) this.arg;
                IntentResult result = (IntentResult) o;
                // The progress dialog is dismissed before either activity starts.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // Without a resolved intent, the stored URL is opened with a generic VIEW intent
                // instead.
                if (!result.success) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } else {
                    activity.startActivity(result.intent);
                }
                return;
            }

            case 3: {
                EditorActivity activity = (EditorActivity) this.target;
                String type = (String) this.arg;
                String path = (String) o;
                // The type match ignores case; any type other than suit, bg or sticker does
                // nothing.
                if (type.equalsIgnoreCase("suit")) {
                    EditorFragment fragment = activity.editorFragment;
                    // suit and bg load only while the fragment is attached and its binding exists;
                    // the load is posted to the UI thread with 0 for suit and 1 for bg.
                    if (fragment != null && fragment.getActivity() != null && fragment.binding != null) {
                        fragment.getActivity().runOnUiThread(new LoadImageRunnable(fragment, path, 0));
                    }
                } else if (type.equalsIgnoreCase("bg")) {
                    EditorFragment fragment = activity.editorFragment;
                    if (fragment != null && fragment.getActivity() != null && fragment.binding != null) {
                        fragment.getActivity().runOnUiThread(new LoadImageRunnable(fragment, path, 1));
                    }
                } else if (type.equalsIgnoreCase("sticker")) {
                    EditorFragment fragment = activity.editorFragment;
                    if (fragment != null) {
                        try {
                            // A sticker is decoded on the calling thread and added directly,
                            // without the attachment checks used above; any exception is logged
                            // and sent to Crashlytics instead of escaping.
                            fragment.addSticker(BitmapFactory.decodeFile(path));
                        } catch (Exception ex) {
                            String message = app.util.Helpers.appendMessage(ex,
                                    new StringBuilder("addSticker path: Exception:"));
                            Log.d(EditorFragment.TAG, message);
                            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                        }
                    }
                }
                return;
            }

            case 7: {
                EditorFragment fragment = (EditorFragment) this.target;
                Dialog dialog = (ProgressDialog) this.arg;
                Boolean success = (Boolean) o;
                try {
                    // success is unboxed here; a null Boolean would throw and be caught below.
                    if (success) {
                        fragment.setupEditor();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                        builder.setTitle("Message");
                        builder.setMessage("some error occured,please go back, select another image or crop as much as possible");
                        builder.setPositiveButton(R.string.ok, new DismissClickListener(1));
                        builder.create().show();
                    }
                    // The dialog is dismissed only after setupEditor or the alert returns; if
                    // either throws, the catch records it and the dialog stays up.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                return;
            }

            default: {
                EditorFragment fragment = (EditorFragment) this.target;
                PayloadHolder worker = (PayloadHolder) this.arg;
                Bitmap bitmap = (Bitmap) o;
                Log.d(EditorFragment.TAG, "bitmap creation onComplete: ");
                // A null bitmap means creation failed: the spinner is closed and an error toast is
                // shown.
                if (bitmap == null) {
                    if (fragment.progressDialog.isShowing()) {
                        fragment.progressDialog.dismiss();
                    }
                    Toast.makeText(fragment.getContext(), "Error", Toast.LENGTH_LONG).show();
                } else {
                    // On success this method leaves the progress dialog showing and hands the
                    // bitmap to the worker, with a saving task and an EditorActionHandler for the
                    // fragment.
                    worker.submitTask(new CreationSavingTask(3, bitmap), new EditorActionHandler(fragment, 3));
                }
                return;
            }
        }
    }

    /**
     * Kind 2: the long-press menu of a creation (target the CreationActivity's GestureHandler, arg
     * the long-press event): share sends the file through the FileProvider, delete removes it from
     * disk and from the grid.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        CreationActivity activity = (CreationActivity) ((GestureHandler) this.target).target;
        MotionEvent event = (MotionEvent) this.arg;
        RecyclerView recyclerView = (RecyclerView) activity.binding.sixth;
        // The press position picks the grid cell; a press outside every child returns false, so
        // the menu action goes unhandled.
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child == null) {
            return false;
        }
        // position indexes adapter.paths, so that list must stay in the same order as the
        // adapter's items.
        int position = recyclerView.getChildAdapterPosition(child);
        CreationImagesAdapter adapter = (CreationImagesAdapter) recyclerView.getAdapter();
        File file = new File((String) adapter.paths.get(position));
        if (item.getItemId() == R.id.share) {
            // The content URI uses the package name plus a fixed fileprovider suffix, which must
            // match a FileProvider authority the app declares; the read-permission flag lets the
            // receiving app open the file.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".velrenix.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share Via"));
            return true;
        }
        if (item.getItemId() == R.id.delete) {
            // The list entry is removed and the removal animated whatever file.delete returns.
            file.delete();
            adapter.paths.remove(position);
            adapter.notifyItemRemoved(position);
            return true;
        }
        // Any other menu item is left unhandled.
        return false;
    }

    /**
     * Fields are only stored here; every cast happens when a callback fires.
     */
    public MultiTaskAdapter(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
