/*
 * Glide target that collects splash drawables, storing each ready drawable in the activity's
 * drawables array at the index held in indexHolder, then advancing that index.
 */
package app.main;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrenix.ussuiet.SplasActivity;

public final class SplashDrawableTarget extends CustomTarget<Drawable> {

    public final SplasActivity activity;
    public final int[] indexHolder;
    public final String[] paths;

    public SplashDrawableTarget(SplasActivity activity, int[] indexHolder, String[] paths) {
        this.activity = activity;
        this.indexHolder = indexHolder;
        this.paths = paths;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The index advances after the store, so an index of 2 fills drawables[2] and leaves 3. If
        // one holder is given to several targets, slots fill in the order the loads finish, and
        // paths is not read here.
        activity.drawables[indexHolder[0]++] = drawable;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
