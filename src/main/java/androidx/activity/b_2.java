package androidx.activity;

import android.view.View;

import app.background.EditorFragment;

/**
 * The app's merged Runnable (not AndroidX): kind picks the job and target is cast to what it needs.
 * 4 / 6 / 7: the reward unlocks a background / sticker / suit page.
 * 5: after the automatic cut-out, hides the scan view, shows the seek bars and redraws the mask.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                EditorFragment fragment = (EditorFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.imageScanContainer.setVisibility(View.GONE);
                    fragment.binding.seekContainerReltive.setVisibility(View.VISIBLE);
                    if (fragment.maskView != null) {
                        fragment.maskView.invalidate();
                    }
                }
                return;
            }
            case 4: {
                // A rewarded ad was watched: unlock this background page for good.
                app.background.BackgroundFragment.SuitPageFragment page = (app.background.BackgroundFragment.SuitPageFragment) target;
                app.background.BackgroundFragment.prefs.edit().putBoolean("bglockPos" + page.pageNumber, false).apply();
                if (page.pageBinding != null) {
                    page.pageBinding.lockOverlay.setVisibility(View.GONE);
                }
                return;
            }
            case 6: {
                // The same for a sticker page.
                app.background.StickersFragment.StickerFragmentHost page = (app.background.StickersFragment.StickerFragmentHost) target;
                app.background.StickersFragment.prefs.edit().putBoolean("stickerlockPos" + page.page, false).apply();
                if (page.binding != null) {
                    page.binding.lockOverlay.setVisibility(View.GONE);
                }
                return;
            }
            case 7: {
                // The same for a server suit page.
                app.background.SuitFragment.SuitPageFragment page = (app.background.SuitFragment.SuitPageFragment) target;
                app.background.SuitFragment.prefs.edit().putBoolean("suitlockPos" + page.position, false).apply();
                if (page.binding != null) {
                    page.binding.lockLayout.setVisibility(View.GONE);
                }
                return;
            }
            default:
                return;
        }
    }
}
