/*
 * A Callable that does one of four jobs, chosen by kind, on its payload. Kind 0 records install
 * time, launch count and first launch date in the rater preferences. Kind 1 flushes changed keys
 * to the metadata store. Kind 2 runs a WorkItem. Any other kind reads a saved event queue from a
 * JSON file. The caller must pass a payload of the type its kind casts to.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.binding.LayoutBinding;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.metadata.SerializableKeys;
import app.queue.EventQueue;
import app.queue.QueueStore;
import app.store.KeyMap;
import app.store.MetaDataStore;
import app.work.WorkItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object payload;

    public CallableTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                // The preferences are returned even if the update below throws, in which case the
                // failure is only logged.
                SharedPreferences prefs = ((Context) this.payload).getSharedPreferences("appraterprefs", Context.MODE_PRIVATE);
                try {
                    Context context = (Context) payload;
                    long installTimeInMillis = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("installtimeinmilis", installTimeInMillis);
                    editor.putLong("launch_count", prefs.getLong("launch_count", 0) + 1);
                    // First launch is written only while it still reads 0, so later launches keep
                    // the original time.
                    if (prefs.getLong("date_firstlaunch", 0) == 0)
                        editor.putLong("date_firstlaunch", System.currentTimeMillis());
                    editor.apply();
                } catch (Exception e) {
                    String msg = "checkInstallTime exception: " + e.getMessage();
                    Log.d(AppRater.TAG, msg);
                }
                return prefs;
            case 1:
                SerializableKeys holder = (SerializableKeys) payload;
                ((AtomicReference) holder.pendingWrite).set(null);
                Map aMap = null;
                // The dirty mark is read and cleared under the holder's lock, so two flushes
                // cannot both take the same changes. The write itself happens outside the lock.
                synchronized (holder) {
                    if (((AtomicMarkableReference) holder.keys).isMarked()) {
                        KeyMap keyMap = (KeyMap) ((AtomicMarkableReference) holder.keys).getReference();
                        aMap = keyMap.getKeys();
                        ((AtomicMarkableReference) holder.keys)
                                .set((KeyMap) ((AtomicMarkableReference) holder.keys).getReference(), false);
                    }
                }
                // Nothing is written when the keys were not marked as changed.
                if (aMap != null) {
                    LayoutBinding owner = (LayoutBinding) holder.owner;
                    ((MetaDataStore) owner.first).writeKeyData((String) owner.second, aMap, holder.internal);
                }
                return null;
            case 2:
                WorkItem work = (WorkItem) payload;
                return work.perform();
            default:
                return readFromFile();
        }
    }

    /**
     * Locks on the store so reads of the same file are serialized. The file is read in one go
     * using available() as its size, then decoded as UTF-8 JSON. A missing file or bad JSON gives
     * null, other IOExceptions propagate, and the stream is closed in every case.
     */
    private EventQueue readFromFile() throws IOException {
        synchronized (payload) {
            FileInputStream inputStream = null;
            EventQueue currentQueue = null;
            try {
                inputStream = ((QueueStore) payload).context.openFileInput(((QueueStore) payload).fileName);
                int size = inputStream.available();
                byte[] bytes = new byte[size];
                inputStream.read(bytes, 0, size);

                String output = new String(bytes, "UTF-8");
                JSONObject json = new JSONObject(output);
                currentQueue = EventQueue.fromJson(json);
            } catch (JSONException | FileNotFoundException e) {
                // a missing file or malformed JSON yields null
            } finally {
                if (inputStream != null)
                    inputStream.close();
            }
            return currentQueue;
        }
    }
}
