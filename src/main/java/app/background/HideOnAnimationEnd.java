/*
 * Hides the editor fragment's scan bar when its animation ends; start and repeat do nothing. It
 * reads fragment.binding at that moment, so the fragment's view must still exist when the
 * animation finishes.
 */
package app.background;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final EditorFragment fragment;

    public HideOnAnimationEnd(EditorFragment editorFragment) {
        this.fragment = editorFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.fragment.binding.scanBar.setVisibility(View.GONE);
    }
}
