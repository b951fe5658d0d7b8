package app.support;

// Stands in for a merged ML Kit/Glide helper: the ML Kit one-time initialiser and Glide's
// MultiModelLoaderFactory.Factory.
public final class ModuleInit {
    public final int kind;

    public ModuleInit(int kind) {
        this.kind = kind;
    }

    public static void init() {
    }
}
