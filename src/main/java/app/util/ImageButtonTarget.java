package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import app.background.BackgroundSettings;
import app.callback.LoadCallback;
import app.target.BaseTarget;

public final class ImageButtonTarget extends BaseTarget {

    public final View imageButton;
    public final LoadCallback callback;

    public ImageButtonTarget(ImageButton iv, LoadCallback cb) {
        imageButton = iv;
        callback = cb;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public final void onResourceReady(Object resource) {
        if (callback != null) {
            Drawable drawable = (Drawable) resource;
            int mode = BackgroundSettings.mode;
            imageButton.setBackground(drawable);
        }
    }
}
