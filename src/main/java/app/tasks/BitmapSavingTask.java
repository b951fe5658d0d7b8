package app.tasks;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.velrenix.ussuiet.ImageDisplayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Saves bitmap as a PNG in the shared Pictures folder; call returns true on success and false
 * when the compression fails or after logging any exception.
 */
public final class BitmapSavingTask implements Callable {
    public static final String TAG;
    public final Bitmap bitmap;
    public final Activity activity;

    static {
        TAG = "BitmapSavingTask".concat("test");
    }

    public BitmapSavingTask ( Bitmap bitmap, ImageDisplayActivity activity){
        this.bitmap = bitmap;
        this.activity = activity;
    }


    @Override
    public final Object call () {
        OutputStream outputStream = null;
            try {
                Log.d(TAG, "call: saving task started");

                String  name= "VelreNix_"+System.currentTimeMillis() +".png";
            // From Android 10 (Q) the image is written through MediaStore under a relative path;
            // earlier versions write straight into the public Pictures directory.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // Any exception from insert or openOutputStream is caught below and reported as
                // false.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                outputStream = resolver.openOutputStream(imageUri);
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString();
                File image = new File(imagesDir, name);
                outputStream = new FileOutputStream(image);
            }

            // For PNG the quality argument is ignored, because the format is lossless. A failed
            // compression is reported as false.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Log.d(TAG, "call: saving task " + (saved ? "succeded" : "failed"));
                return saved;
            } catch (Exception e) {
                Log.d(TAG, "call: saving task Exception occured:"+e.getMessage()) ;
                return false;
            } finally {
                // The stream is closed whether or not the save succeeded.
                try {
                    if (outputStream != null) outputStream.close();
                } catch (IOException ignored) {
                }
            }
    }
}
