/*
 * A Callable that makes two passes over dir, one per CacheFileFilter kind, deleting every matching
 * file and returning the total it deleted as an Integer.
 */
package app.cleanup;

import java.io.File;
import java.util.concurrent.Callable;

import app.tasks.CacheFileFilter;

/**
 * Start-up cleanup run on the task runner: kind 1 deletes the files in dir that the app's own
 * filename filters (CacheFileFilter kinds 0 and 1) mark as left-over temp files, and returns how
 * many it deleted.
 */
public final class TempFileCleanup implements Callable {
    public final String dir;

    public TempFileCleanup(int kind, String dir) {
        this.dir = dir;
    }

    @Override
    public final Object call() {
        int deleted = 0;
        for (int filter = 0; filter <= 1; filter++) {
            File[] files = new File(dir).listFiles(new CacheFileFilter(filter));
            // listFiles returns null when dir is missing or is not a directory, so that pass is
            // skipped.
            if (files == null) continue;
            for (File file : files) {
                // Failed deletions are not counted. A file that both filters match is counted
                // once, because the second pass no longer finds it.
                if (file.delete()) deleted++;
            }
        }
        return deleted;
    }
}
