/*
 * Runs one of several unrelated background jobs chosen by mode, casting target and argument to the
 * types that job expects. Mode 0 cuts a segmentation mask out of a DrawingView's bitmap. Mode 1
 * loads, pads and fits an image for an EditorFragment. Mode 2 hands a list to a ResultHandler,
 * mode 3 stores Remote Config fetch settings, and any other mode writes a ConfigContainer to a
 * private file through saveToFile. call() returns the job's result: the new bitmap, a Boolean
 * success flag, or null, and a mode paired with objects of the wrong types fails with
 * ClassCastException inside call().
 */
package app.editor;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.binding.LayoutBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import app.background.EditorFragment;

import app.util.AnalyticsUtils;
import app.util.BitmapUtils;
import app.util.CropImageHelper;

import callbacks.ResultHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.mlkit.vision.segmentation.SegmentationMask;

public final class BackgroundWorker implements Callable {
    /**
     * Picks the branch of call(): values 0 to 3 each have their own branch, and every other value
     * saves to file.
     */
    public final int mode;
    /**
     * Object the job works on; its type depends on mode, for example DrawingView for mode 0 and
     * FirebaseRemoteConfig for mode 3.
     */
    public final Object target;
    /**
     * Input for the job, such as the SegmentationMask for mode 0 or a Uri, which may be null, for
     * mode 1.
     */
    public final Object argument;

    public BackgroundWorker(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Serializes the container with toString() and writes it as UTF-8 to storage.fileName in
     * app-private storage; MODE_PRIVATE replaces earlier contents instead of appending. Writes
     * that lock on the same storage client cannot interleave, and an IOException from write still
     * closes the stream in finally before it propagates out of call().
     */
    private final void saveToFile() throws IOException {
        ConfigCacheClient cache = (ConfigCacheClient) this.target;
        ConfigContainer container = (ConfigContainer) this.argument;
        ConfigStorageClient storage = cache.storageClient;
        synchronized (storage) {
            FileOutputStream stream = storage.context.openFileOutput(storage.fileName, Context.MODE_PRIVATE);
            try {
                stream.write(container.toString().getBytes("UTF-8"));
            } finally {
                stream.close();
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0: {
                Bitmap bitmap = null;
                DrawingView drawingView = (DrawingView) this.target;
                SegmentationMask segmentationMask = (SegmentationMask) this.argument;
                drawingView.getClass();
                String tag = DrawingView.TAG;
                Log.d(tag, "onSuccess: " + ("excution started"));
                int width = segmentationMask.width;
                // The mask takes the view bitmap's size and config, but the loops below set only
                // the segmentation mask's width × height pixels.
                Bitmap mask = Bitmap.createBitmap(drawingView.bitmap.getWidth(), drawingView.bitmap.getHeight(), drawingView.bitmap.getConfig());
                // the alpha of each mask pixel is the inverse of its value
                for (int y = 0; y < segmentationMask.height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Each relative getFloat advances the buffer, so the y-outer, x-inner
                        // order decides which value lands on which pixel, and the buffer must hold
                        // width × height floats from its current position. Example: 0.9 gives
                        // alpha (int)(0.1 × 255) = 25, 0 gives 255 and 1 gives 0.
                        float value = segmentationMask.buffer.getFloat();
                        mask.setPixel(x, y, Color.argb((int) ((1.0d - value) * 255.0d), 0, 0, 0));
                    }
                }
                Bitmap source = drawingView.bitmap;
                String editorTag = EditorFragment.LOG_TAG;
                try {
                    // Composites into a new ARGB_8888 bitmap sized like the mask. The source is
                    // drawn first, then DST_OUT scales the drawn alpha by (1 − mask alpha / 255).
                    // With mask alpha 25, a fully opaque source pixel keeps 230 of its 255.
                    bitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint(1);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(source, 0.0f, 0.0f, (Paint) null);
                    // removes the source where the mask is opaque
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                    paint.setXfermode(null);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                drawingView.bitmap = bitmap;
                Log.d(tag, "onSuccess: " + "excution ended");
                return drawingView.bitmap;
            }
            case 1: {
                EditorFragment editorFragment = (EditorFragment) this.target;
                Uri uri = (Uri) this.argument;
                String tag = EditorFragment.LOG_TAG;
                editorFragment.getClass();
                try {
                    // A non-null uri selects decoding the image at editorFragment.imageUri; a null
                    // uri takes the bitmap CropImageHelper already holds.
                    if (uri != null) {
                        try {
                            Uri imageUri = editorFragment.imageUri;
                            Context context = editorFragment.getContext();
                            int width = editorFragment.screenWidth;
                            int maxSide = editorFragment.canvasHeight;
                            // The decode bound is the larger of screen width and canvas height,
                            // e.g. 1080 and 1500 give 1500.
                            if (width > maxSide) {
                                maxSide = width;
                            }
                            try {
                                String path;
                                try {
                                    // The file path comes from the _data column of the resolver's
                                    // row; with no cursor it falls back to the Uri's path, and any
                                    // exception falls back to the whole Uri string.
                                    Cursor cursor = context.getContentResolver().query(imageUri, null, null, null, null);
                                    if (cursor == null) {
                                        path = imageUri.getPath();
                                    } else {
                                        try {
                                            // An empty cursor or a missing _data column makes this
                                            // lookup throw, which leads to the Uri-string
                                            // fallback; the finally still closes the cursor.
                                            cursor.moveToFirst();
                                            path = cursor.getString(cursor.getColumnIndex("_data"));
                                        } finally {
                                            cursor.close();
                                        }
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    path = imageUri.toString();
                                }
                                editorFragment.sourceBitmap = BitmapUtils.decodeSampled(maxSide, path);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                editorFragment.sourceBitmap = null;
                            }
                            // The image is scaled when either side exceeds its bound or both sides
                            // are smaller; one that meets a bound with the other side inside is
                            // left alone. Example: with bounds 1080 × 1500, a 1080 × 900 image is
                            // neither, so it keeps its size.
                            if (editorFragment.sourceBitmap.getWidth() > editorFragment.screenWidth || editorFragment.sourceBitmap.getHeight() > editorFragment.canvasHeight) {
                                editorFragment.sourceBitmap = BitmapUtils.scaleToFit(editorFragment.sourceBitmap, editorFragment.screenWidth, editorFragment.canvasHeight);
                            } else if (editorFragment.sourceBitmap.getWidth() < editorFragment.screenWidth && editorFragment.sourceBitmap.getHeight() < editorFragment.canvasHeight) {
                                editorFragment.sourceBitmap = BitmapUtils.scaleToFit(editorFragment.sourceBitmap, editorFragment.screenWidth, editorFragment.canvasHeight);
                            }
                        } catch (Exception e4) {
                            // Any failure while decoding or fitting is logged, sent to Crashlytics
                            // and analytics under the importerror key, and returns FALSE.
                            Log.d(tag, "importImageFromUri: Exception:" + e4.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(e4);
                            Bundle bundle = new Bundle();
                            bundle.putString("importerror", e4.getMessage());
                            AnalyticsUtils.getInstance().logEvent(bundle, "EditorFrament_ImportError");
                            return Boolean.FALSE;
                        }
                    } else {
                        editorFragment.sourceBitmap = CropImageHelper.getInstance().croppedBitmap;
                    }
                    if (editorFragment.sourceBitmap != null) {
                        // patternBitmap keeps a mutable copy of the image before padding, and
                        // bitmapWidth and bitmapHeight keep its unpadded size; these are static,
                        // so they hold the last imported image for every EditorFragment.
                        EditorFragment.patternBitmap = editorFragment.sourceBitmap.copy(editorFragment.sourceBitmap.getConfig(), true);
                        // 40 dp converted to pixels for this device, added on each side.
                        int padding = BitmapUtils.dpToPx(editorFragment.getContext(), 40);
                        EditorFragment.bitmapWidth = editorFragment.sourceBitmap.getWidth();
                        EditorFragment.bitmapHeight = editorFragment.sourceBitmap.getHeight();
                        // transparent border of the same size on every side
                        Bitmap padded = Bitmap.createBitmap(editorFragment.sourceBitmap.getWidth() + padding + padding, editorFragment.sourceBitmap.getHeight() + padding + padding, editorFragment.sourceBitmap.getConfig());
                        Canvas canvas = new Canvas(padded);
                        canvas.drawColor(0);
                        canvas.drawBitmap(editorFragment.sourceBitmap, padding, padding, (Paint) null);
                        editorFragment.sourceBitmap = padded;
                        // The padded image is checked again because the border can push it past
                        // the bounds, e.g. a 1080-wide image grows to 1080 + 2 × padding and is
                        // scaled back to fit.
                        if (editorFragment.sourceBitmap.getWidth() > editorFragment.screenWidth || editorFragment.sourceBitmap.getHeight() > editorFragment.canvasHeight) {
                            editorFragment.sourceBitmap = BitmapUtils.scaleToFit(editorFragment.sourceBitmap, editorFragment.screenWidth, editorFragment.canvasHeight);
                        } else if (editorFragment.sourceBitmap.getWidth() < editorFragment.screenWidth && editorFragment.sourceBitmap.getHeight() < editorFragment.canvasHeight) {
                            editorFragment.sourceBitmap = BitmapUtils.scaleToFit(editorFragment.sourceBitmap, editorFragment.screenWidth, editorFragment.canvasHeight);
                        }
                    } else {
                        Log.d(tag, "importImageFromUri: bitmap null");
                        FirebaseCrashlytics.getInstance().recordException(new Exception("importImageFromUri: bitmap null"));
                        return Boolean.FALSE;
                    }
                    // TRUE is returned only after sourceBitmap holds the padded, fitted image.
                    return Boolean.TRUE;
                } catch (Exception e5) {
                    Log.d(tag, "importImageFromUri: Exception:" + e5.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e5);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("importerror", e5.getMessage());
                    AnalyticsUtils.getInstance().logEvent(bundle2, "EditorFrament_ImportError");
                    return Boolean.FALSE;
                }
            }
            case 2: {
                LayoutBinding holder = (LayoutBinding) this.target;
                List list = (List) this.argument;
                ((ResultHandler) holder.first).onResult((String) holder.second, list);
                return null;
            }
            case 3: {
                FirebaseRemoteConfig settings = (FirebaseRemoteConfig) this.target;
                FirebaseRemoteConfigSettings values = (FirebaseRemoteConfigSettings) this.argument;
                ConfigMetadataClient metadata = settings.frcMetadata;
                // commit() writes both values synchronously while holding metadata.frcInfoLock, so other
                // holders of that lock see both or neither.
                synchronized (metadata.frcInfoLock) {
                    metadata.frcMetadata.edit().putLong("fetch_timeout_in_seconds", values.fetchTimeoutInSeconds)
                            .putLong("minimum_fetch_interval_in_seconds", values.minimumFetchIntervalInSeconds).commit();
                }
                return null;
            }
            // Any mode other than 0 to 3 persists the ConfigContainer, with target as the
            // ConfigCacheClient whose storage client owns the file.
            default:
                saveToFile();
                return null;
        }
    }
}
