package app.loader;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;

import java.util.ArrayList;
import java.util.List;

import app.check.Preconditions;
import app.engine.LoadFailedException;
import app.load.DataSource;
import app.pool.ObjectPool;

/**
 * Tries each fetcher in list order until one yields data, and fails only after the last one fails.
 */
public final class MultiFetcher implements e_2, d_2 {
    public final List fetchers;
    public final ObjectPool listPool;
    public int currentIndex;
    public h_2 priority;
    public d_2 callback;
    public List exceptions;
    public boolean cancelled;

    /**
     * At least one fetcher is required, so index 0 is always valid.
     */
    public MultiFetcher(ArrayList fetchers, ObjectPool pool) {
        this.listPool = pool;
        if (!fetchers.isEmpty()) {
            this.fetchers = fetchers;
            this.currentIndex = 0;
        } else {
            throw new IllegalArgumentException("Must not be empty.");
        }
    }

    @Override
    public final void g(h_2 priority, d_2 callback) {
        // Passes this object as the callback so each result can decide whether to advance to the
        // next fetcher.
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) this.listPool.acquire();
        ((e_2) fetchers.get(currentIndex)).g(priority, this);
        // If cancel came in while the fetcher was starting, cancel again so the newly started
        // fetcher stops too.
        if (cancelled)
            cancel();
    }

    @Override
    public final void c() {
        // Returns the pooled list before dropping it, and cleans up every fetcher, not just the
        // current one.
        if (exceptions != null)
            listPool.release(exceptions);
        exceptions = null;
        for (e_2 e : (List<e_2>) fetchers) {
            e.c();
        }
    }

    @Override
    public final Class b() {
        // Reports the first fetcher's values for the whole chain.
        return ((e_2) fetchers.get(0)).b();
    }

    @Override
    public final DataSource f() {
        return ((e_2) fetchers.get(0)).f();
    }

    @Override
    public final void cancel() {
        cancelled = true;
        for (e_2 e : (List<e_2>) fetchers) {
            e.cancel();
        }
    }

    @Override
    public final void e(Object obj) {
        // Null data counts as a miss and moves on, just like an error.
        if (obj != null)
            callback.e(obj);
        else
            startNextOrFail();
    }

    @Override
    public final void d(Exception exception) {
        Preconditions.checkNotNull(exceptions);
        ((List) exceptions).add(exception);
        startNextOrFail();
    }

    /**
     * Once cancelled, no further fetcher is started and nothing is reported.
     */
    public final void startNextOrFail() {
        if (cancelled)
            return;
        if (currentIndex < fetchers.size() - 1) {
            currentIndex++;
            g(priority, callback);
        } else {
            Preconditions.checkNotNull(exceptions);
            // Copies the list because the original goes back to the pool during cleanup.
            callback.d(new LoadFailedException("Fetch failed", new ArrayList(exceptions)));
        }
    }
}
