/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds loaders from the entries that match. A factory's build may call back into this
 * registry. To stop it building itself again, an entry sits in inProgress while its factory runs,
 * and lookups skip any entry found there. All public methods are synchronized on the registry. If
 * building fails, inProgress is cleared so later lookups are not blocked by stale markers.
 */
package app.loader;

import com.bumptech.glide.Registry.NoModelLoaderAvailableException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import com.bumptech.glide.util.Preconditions;
import androidx.core.util.Pools.Pool;
import app.support.ModuleInit;

public final class ModelLoaderRegistry {
    /**
     * Kept in append order. The order decides the order of loaders in every result.
     */
    public final ArrayList entries;
    /**
     * Holds the entries whose factory is running right now. A nested lookup made from inside a
     * factory therefore never rebuilds that same entry.
     */
    public final HashSet inProgress;
    public final Pool throwableListPool;
    public final ModuleInit factory;
    public static final ModuleInit DEFAULT_FACTORY = new ModuleInit(9);

    public static final EmptyModelLoader EMPTY_MODEL_LOADER = new EmptyModelLoader(1);

    public ModelLoaderRegistry(Pool pool) {
        this.entries = new ArrayList();
        this.inProgress = new HashSet();
        this.throwableListPool = pool;
        this.factory = DEFAULT_FACTORY;
    }

    public final synchronized void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        LoaderEntry entry = new LoaderEntry(modelClass, dataClass, factory);
        ArrayList list = entries;
        list.add(list.size(), entry);
    }

    /**
     * Builds one loader from every entry whose model class accepts the given class, whatever its
     * data class. Entries already being built are skipped.
     */
    public final synchronized ArrayList getModelLoaders(Class clazz) {
        ArrayList list;
        try {
            list = new ArrayList();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                LoaderEntry entry = (LoaderEntry) iterator.next();
                if (inProgress.contains(entry) || !entry.modelClass.isAssignableFrom(clazz))
                    continue;
                inProgress.add(entry);
                ModelLoader loader = entry.factory.build(this);
                Preconditions.checkNotNull(loader);
                list.add(loader);
                inProgress.remove(entry);
            }
        } catch (Throwable throwable) {
            inProgress.clear();
            throw throwable;
        }
        return list;
    }

    /**
     * Only entries that match both the model class and the data class are used. Two or more
     * loaders are wrapped in one MultiModelLoader that shares the throwable-list pool, and one
     * loader is returned as is. If there are none, the result is EMPTY_MODEL_LOADER when some
     * entry was skipped because it was being built. Otherwise NoModelLoaderAvailableException is
     * thrown.
     */
    public final synchronized ModelLoader buildModelLoader(Class modelClass, Class dataClass) {
        ModelLoader result;
        try {
            ArrayList arrayList = new ArrayList();
            // set when a matching entry is skipped because it is already being built
            boolean handledEmpty = false;
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                LoaderEntry entry = (LoaderEntry) iterator.next();
                if (inProgress.contains(entry)) {
                    handledEmpty = true;
                    continue;
                }
                boolean match = entry.modelClass.isAssignableFrom(modelClass)
                        && entry.dataClass.isAssignableFrom(dataClass);
                if (match) {
                    inProgress.add(entry);
                    ModelLoader loader = entry.factory.build(this);
                    Preconditions.checkNotNull(loader);
                    arrayList.add(loader);
                    inProgress.remove(entry);
                }
            }
            if (arrayList.size() > 1) {
                Pool lp = throwableListPool;
                factory.getClass();
                MultiModelLoader multiModelLoader = new MultiModelLoader(arrayList, lp);
                result = multiModelLoader;
            } else if (arrayList.size() == 1) {
                result = (ModelLoader) arrayList.get(0);
            } else {
                if (handledEmpty)
                    return EMPTY_MODEL_LOADER;
                throw new NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable throwable) {
            inProgress.clear();
            throw throwable;
        }
        return result;
    }

    /**
     * Lists the data classes of the entries whose model class accepts the given class, in entry
     * order and without duplicates.
     */
    public final synchronized ArrayList getDataClasses(Class clazz) {
        ArrayList list;
        list = new ArrayList();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            LoaderEntry entry = (LoaderEntry) iterator.next();
            if (list.contains(entry.dataClass) || !entry.modelClass.isAssignableFrom(clazz))
                continue;
            list.add(entry.dataClass);
        }
        return list;
    }
}
