package app.support;

// Stands in for a merged ML Kit/Glide helper: the ML Kit one-time initialiser and Glide's
// MultiModelLoaderFactory.Factory.
public final class ModuleInit {
    public ModuleInit(int kind) {
    }

    public static void init() {
    }
}
