/*
 * Creates a ModelLoader, handing it the registry so it can look up other loaders.
 */
package app.loader;

public interface ModelLoaderFactory {
    ModelLoader build(ModelLoaderRegistry multiModelLoaderFactory);
}
