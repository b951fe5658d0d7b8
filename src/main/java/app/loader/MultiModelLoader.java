/*
 * A loader with two modes picked by the constructor. Kind 0 combines several loaders and joins
 * their fetchers into one MultiFetcher. Kind 1 turns an integer resource id into an
 * android.resource Uri and hands it to one wrapped loader. The two Object fields hold different
 * types in each mode, so every method switches on kind before casting them.
 */
package app.loader;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import androidx.core.util.Pools.Pool;

public final class MultiModelLoader implements ModelLoader {
    /**
     * 0 means a list of loaders with a list pool. 1 means a single loader with Resources.
     */
    public final int kind;
    public final Object loaderOrLoaders, resourcesOrPool;

    public MultiModelLoader(Resources r, ModelLoader l) {
        this.kind = 1;
        this.resourcesOrPool = r;
        this.loaderOrLoaders = l;
    }

    public MultiModelLoader(ArrayList l, Pool lp) {
        this.kind = 0;
        this.loaderOrLoaders = l;
        this.resourcesOrPool = lp;
    }

    @Override
    public final boolean handles(Object model) {
        switch (kind) {
            case 0:
                for (ModelLoader loader : (List<ModelLoader>) loaderOrLoaders) {
                    if (loader.handles(model))
                        return true;
                }
                return false;
            default:
                Integer resId = (Integer) model;
                return true;
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (kind) {
            case 0:
                List modelLoaders = (List) loaderOrLoaders;
                int size = modelLoaders.size();
                ArrayList fetchers = new ArrayList(size);
                Key sourceKey = null;
                for (int i = 0; i < size; i++) {
                    ModelLoader modelLoader = (ModelLoader) modelLoaders.get(i);
                    if (!modelLoader.handles(model))
                        continue;
                    LoadData buildData = modelLoader.buildLoadData(model, width, height, options);
                    if (buildData == null)
                        continue;
                    fetchers.add(buildData.fetcher);
                    sourceKey = buildData.key;
                }
                return fetchers.isEmpty() || sourceKey == null ?
                        null : new LoadData(sourceKey, new MultiFetcher(fetchers, (Pool) resourcesOrPool));
            default:
                Integer resId = (Integer) model;
                Uri uri;
                try {
                    uri = Uri.parse("android.resource://"
                            + ((Resources) resourcesOrPool).getResourcePackageName(resId)
                            + '/' + ((Resources) resourcesOrPool).getResourceTypeName(resId)
                            + '/' + ((Resources) resourcesOrPool).getResourceEntryName(resId));
                } catch (Resources.NotFoundException e) {
                    // An unknown id is logged only when WARN logging is on for this tag, and then
                    // gives null LoadData instead of an exception.
                    if (Log.isLoggable("ResourceLoader", Log.WARN))
                        Log.w("ResourceLoader", "Received invalid resource id: " + resId, e);
                    uri = null;
                }
                return uri != null ?
                        ((ModelLoader) this.loaderOrLoaders).buildLoadData(uri, width, height, options) :
                        null;
        }
    }

    /**
     * Only kind 0 lists its inner loaders. Kind 1 falls back to Object's default string.
     */
    public String toString() {
        switch (kind) {
            case 0:
                return "MultiModelLoader{modelLoaders=" +
                        Arrays.toString(((List<ModelLoader>) loaderOrLoaders).toArray()) + '}';
            default:
                return super.toString();
        }
    }
}
