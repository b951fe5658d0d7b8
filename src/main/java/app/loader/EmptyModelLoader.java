/*
 * A ModelLoader that declines every model: handles is always false and buildLoadData always
 * returns null, so it never produces data.
 */
package app.loader;

import com.bumptech.glide.load.Options;

/**
 * Loader that handles no model and builds no load data.
 */
public final class EmptyModelLoader implements ModelLoader {
    /**
     * kind is accepted and ignored.
     */
    public EmptyModelLoader(int kind) {
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
