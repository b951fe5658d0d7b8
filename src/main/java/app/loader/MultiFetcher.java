/*
 * Tries a list of fetchers one at a time and reports to the caller's callback, acting as the
 * callback for each inner fetcher. A fetcher that fails, or that returns null data, makes it move
 * on to the next index. Once the last fetcher has failed, it reports a GlideException.
 * Cancellation sets a flag that stops any further advance and is passed to every inner fetcher,
 * while cleanup returns the exception list to the pool and cleans up all fetchers.
 */
package app.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import androidx.core.util.Pools.Pool;

public final class MultiFetcher implements DataFetcher, DataCallback {
    public final List fetchers;
    public final Pool listPool;
    /**
     * The index of the fetcher now running. It only grows, from 0 up to size minus 1.
     */
    public int currentIndex;
    public Priority priority;
    public DataCallback callback;
    public List exceptions;
    /**
     * Checked after each start and before each advance, so a cancel that happens during a load
     * still stops the chain.
     */
    public boolean cancelled;

    /**
     * A list of at least one fetcher is required, because the data class and source are read from
     * the first one.
     */
    public MultiFetcher(ArrayList fetchers, Pool pool) {
        this.listPool = pool;
        if (!fetchers.isEmpty()) {
            this.fetchers = fetchers;
            this.currentIndex = 0;
        } else {
            throw new IllegalArgumentException("Must not be empty.");
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        // A fresh list is taken from the pool each time a fetcher starts, including each advance
        // made through startNextOrFail.
        this.exceptions = (List) this.listPool.acquire();
        ((DataFetcher) fetchers.get(currentIndex)).loadData(priority, this);
        // If cancel ran while the inner fetcher was starting, the newly started fetcher is
        // cancelled too.
        if (cancelled)
            cancel();
    }

    @Override
    public final void cleanup() {
        if (exceptions != null)
            listPool.release(exceptions);
        exceptions = null;
        for (DataFetcher e : (List<DataFetcher>) fetchers) {
            e.cleanup();
        }
    }

    @Override
    public final Class getDataClass() {
        return ((DataFetcher) fetchers.get(0)).getDataClass();
    }

    @Override
    public final DataSource getDataSource() {
        return ((DataFetcher) fetchers.get(0)).getDataSource();
    }

    @Override
    public final void cancel() {
        cancelled = true;
        for (DataFetcher e : (List<DataFetcher>) fetchers) {
            e.cancel();
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        if (obj != null)
            callback.onDataReady(obj);
        else
            startNextOrFail();
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        Preconditions.checkNotNull(exceptions);
        ((List) exceptions).add(exception);
        startNextOrFail();
    }

    /**
     * With three fetchers, failures at index 0 and then 1 move to 1 and then 2. A failure at index
     * 2 ends the chain. The exceptions are copied into a new list because the pooled list is
     * released on cleanup.
     */
    public final void startNextOrFail() {
        if (cancelled)
            return;
        if (currentIndex < fetchers.size() - 1) {
            currentIndex++;
            loadData(priority, callback);
        } else {
            Preconditions.checkNotNull(exceptions);
            callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(exceptions)));
        }
    }
}
