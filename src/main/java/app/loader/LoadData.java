/*
 * Holds what one load needs: the key that identifies the source, plus the fetcher that will read
 * it. The list of alternate keys is always empty here.
 */
package app.loader;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;

public final class LoadData {
    public final Key key;
    public final List alternateKeys;
    public final DataFetcher fetcher;

    public LoadData(Key key, DataFetcher fetcher) {
        List emptyList = Collections.emptyList();
        // Each argument is checked before it is stored, so a null key or fetcher fails at
        // construction rather than later during a load.
        Preconditions.checkNotNull(key);
        this.key = key;
        Preconditions.checkNotNull(emptyList);
        this.alternateKeys = emptyList;
        Preconditions.checkNotNull(fetcher);
        this.fetcher = fetcher;
    }
}
