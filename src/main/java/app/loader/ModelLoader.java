/*
 * Contract for turning a model into LoadData, and for saying whether a model is accepted.
 */
package app.loader;

import com.bumptech.glide.load.Options;

public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
