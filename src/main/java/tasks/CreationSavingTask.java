/*
 * Saves one bitmap as a PNG when called, names the file by the current time in milliseconds, and
 * returns the absolute path to the caller.
 */
package tasks;

import android.graphics.Bitmap;

import com.velrenix.ussuiet.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Kind 3: writes the bitmap as a PNG into MyApp's CreatedPhoto folder and returns the file's path. */
public final class CreationSavingTask implements Callable {
    public final Bitmap bitmap;

    public CreationSavingTask(int kind, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object call() throws Exception {
        // Names follow the millisecond clock, so a later save sorts after an earlier one by name.
        File file = new File(MyApp.getInstance().getCreatedPhotoPath(), System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closed in finally, so the stream is released even when compress throws; the
            // exception still reaches the caller.
            out.close();
        }
        return file.getAbsolutePath();
    }
}
