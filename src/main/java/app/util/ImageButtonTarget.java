/*
 * Glide target that puts a loaded drawable on a button's background, not its image.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import app.callback.LoadCallback;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageButtonTarget extends CustomTarget<Drawable> {

    public final View imageButton;
    public final LoadCallback callback;

    public ImageButtonTarget(ImageButton iv, LoadCallback cb) {
        imageButton = iv;
        callback = cb;
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The background is set only when a callback was given, but the callback itself is never
        // called here.
        if (callback != null) {
            imageButton.setBackground(resource);
        }
    }
}
