/*
 * Downloads the resource at url into a PNG-named file inside a tempororyfiles folder under the
 * app's private files directory, and returns that file's absolute path. call first makes sure the
 * folder exists and creates a timestamped file. It then opens a GET connection carrying a bearer
 * token from PreferenceStore and copies the body to the file in 4 KB chunks. Any failure during
 * the transfer deletes the destination file and rethrows the exception, so a caller only ever
 * receives a path to a fully copied body.
 */
package app.tasks;

import android.content.Context;
import android.util.Log;

import app.prefs.PreferenceStore;

import com.velrenix.ussuiet.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public final class ImageDownloadTask implements Callable {
    public static final String TAG;
    /**
     * A malformed value makes new URL throw inside the transfer try, so it is logged, the
     * destination file is deleted and the exception is rethrown.
     */
    public final String url;
    /**
     * Used as the prefix of the saved name; call appends the current millisecond clock and .png,
     * so img becomes img followed by those digits and then .png.
     */
    public final String fileName;

    static {
        TAG = "BitmapDownloadTask".concat("test");
    }

    public ImageDownloadTask(String url, String fileName){
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final Object call () throws Exception {
        Context context= MyApp.getInstance();
        String imageFolder = context.getFilesDir().getAbsolutePath() + File.separator+"tempororyfiles";
        File folder=new File(imageFolder);
        // mkdirs creates every missing parent folder as well; when the folder already exists
        // nothing is done.
        if(!folder.exists()){
            folder.mkdirs();
        }
        // The millisecond timestamp keeps repeated downloads with the same fileName from landing
        // on the same file.
        File file = new File(imageFolder, fileName+System.currentTimeMillis()+".png");
        String destinationFilePath;
        try {
            file.createNewFile();
            destinationFilePath = file.getAbsolutePath() ;
        }catch (IOException e){
            // If the timestamped file cannot be created, the path falls back to fileName.png with
            // no timestamp in the same folder, so this download can replace an earlier one of that
            // name.
            destinationFilePath = context.getFilesDir().getAbsolutePath() + File.separator+"tempororyfiles" +File.separator  + fileName + ".png";
        }
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File destFile;
        try {
            URL imageUrl = new URL(url);

            connection = (HttpURLConnection) imageUrl.openConnection();

            connection.setRequestProperty("Content-Type", "application/vnd.github+json;");
            // The token is read from PreferenceStore on every call, so a newly stored token takes
            // effect on the next download.
            connection.setRequestProperty("Authorization", "Bearer " + PreferenceStore.getInstance().getAccessToken());
            connection.setRequestMethod("GET");
            connection.connect();
            // A non-200 status is only logged and reading still goes ahead; getInputStream
            // typically throws for error statuses, and the outer catch logs and rethrows that.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                String message =  "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
                Log.i(TAG, "download: onCreate::" + message);
            }
            inputStream = connection.getInputStream();

            Log.d(TAG, "destinationFilePath=" + destinationFilePath);
            destFile = new File(destinationFilePath);

            // On the normal path the timestamped file already exists, so this creation only
            // happens after the fallback path was chosen.
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            outputStream = new FileOutputStream(destinationFilePath);
            // Reads until read returns -1 at end of stream and writes only bytesRead bytes each
            // time, so a last partial read of 1000 bytes writes just those 1000.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            try {
                // Closing here flushes the file before the path is returned; the finally block
                // closes again so the failure path also releases both streams.
                outputStream.close();
                inputStream.close();
            } catch (IOException ignored) {
            }
        } catch (Exception e) {
            Log.d(TAG, "call: Exception:" + e.getMessage());
            // A failed download leaves no file behind and hands no path on.
            new File(destinationFilePath).delete();
            throw e;
        } finally {
            // Runs on success and on failure; a close error is swallowed so it cannot replace the
            // exception being rethrown, and the connection is released last.
            try {
                if (outputStream != null)
                    outputStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ignored) {
            }
            if (connection != null)
                connection.disconnect();
        }

        // Reached only when the whole body was copied.
        return destinationFilePath;
    }
}
