package app.loader;

import com.bumptech.glide.load.data.e_2;

import java.util.Collections;
import java.util.List;

import app.check.Preconditions;
import app.load.Key;

public final class LoadData {
    public final Key key;
    public final List alternateKeys;
    public final e_2 fetcher;

    /**
     * Key and fetcher must be non-null. Alternate keys are always an immutable empty list.
     */
    public LoadData(Key key, e_2 fetcher) {
        List emptyList = Collections.emptyList();
        Preconditions.checkNotNull(key);
        this.key = key;
        Preconditions.checkNotNull(emptyList);
        this.alternateKeys = emptyList;
        Preconditions.checkNotNull(fetcher);
        this.fetcher = fetcher;
    }
}
