/*
 * Resolves a content Uri to a File by reading the "_data" column of the first row the content
 * resolver returns, then reports the outcome through the DataFetcher callback. The query and the
 * callback both run synchronously inside loadData. The cursor is closed before either callback, so
 * cleanup and cancel have nothing left to release or stop.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Looks up the file path of a media-store Uri in its "_data" column and hands back the File.
 */
public final class FilePathFetcher implements DataFetcher {
    public final Context context;
    public final Uri uri;

    public FilePathFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the provider lacks the column; the finally
                    // block still closes the cursor.
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
            } finally {
                cursor.close();
            }
        }
        // A null cursor, no rows, or a null or empty path all end here as a failure.
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        } else {
            callback.onDataReady(new File(path));
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return File.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
