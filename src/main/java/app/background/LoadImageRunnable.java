/*
 * Loads an image path with Glide into one of the editor fragment's image views: kind 0 targets the
 * foreground view and any other kind the background view. Each load is skipped while the
 * fragment's binding is null. Glide is started from the application instance, not the fragment.
 */
package app.background;

import com.velrenix.ussuiet.MyApp;

public final class LoadImageRunnable implements Runnable {
    public final String path;
    public final int kind;
    public final EditorFragment fragment;

    public LoadImageRunnable(EditorFragment fragment, String path, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (fragment.binding != null) {
                    com.bumptech.glide.Glide.with(MyApp.getInstance()).load(path).into(fragment.binding.foregroundView);
                }
                return;

            default:
                // Any other kind skips it too.
                if (fragment.binding != null) {
                    com.bumptech.glide.Glide.with(MyApp.getInstance()).load(path).into(fragment.binding.backgroundView);
                }
        }
    }
}
