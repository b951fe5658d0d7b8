/*
 * Runs one main-thread job chosen by kind, casting target to the page, fragment or activity that
 * job works on. The unlock kinds write a preference first and only then touch views, so the unlock
 * is stored even when the page's views are gone. Any kind without a case does nothing.
 */
package app.main;

import android.view.View;

import com.velrenix.ussuiet.SplasActivity;

import app.background.BackgroundFragment;
import app.background.EditorFragment;
import app.background.SuitFragment;

/**
 * The app's jobs for the main thread in one Runnable: kind picks the job and target is cast to what
 * it needs.
 * 4 / 6 / 7: the reward unlocks a background / sticker / suit page.
 * 5: after the automatic cut-out, hides the scan view, shows the seek bars and redraws the mask.
 * 15: the splash navigates once its countdown is done.
 * 25 (the consent SDK's form reload after the privacy form) has nothing to do: the stand-in's form
 * stays loaded.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            case 6: {
                // A rewarded ad was watched: unlock this background (4) or sticker (6) page for good.
                BackgroundFragment.SuitPageFragment page = (BackgroundFragment.SuitPageFragment) target;
                // The key is the prefix plus the page number: kind 4 on page 3 writes false under
                // "bglockPos3". apply writes asynchronously.
                BackgroundFragment.prefs.edit().putBoolean((kind == 4 ? "bglockPos" : "stickerlockPos") + page.pageNumber, false).apply();
                // The binding is null once the page's view is gone; the preference is already
                // written, so only the overlay update is skipped.
                if (page.pageBinding != null) {
                    page.pageBinding.lockOverlay.setVisibility(View.GONE);
                }
                break;
            }
            case 5: {
                EditorFragment fragment = (EditorFragment) target;
                // The whole step is skipped when the fragment has no binding; maskView is checked
                // on its own because it can be null while the binding exists.
                if (fragment.binding != null) {
                    fragment.binding.imageScanContainer.setVisibility(View.GONE);
                    fragment.binding.seekContainerReltive.setVisibility(View.VISIBLE);
                    if (fragment.maskView != null) {
                        fragment.maskView.invalidate();
                    }
                }
                break;
            }
            case 7: {
                // The same for a server suit page.
                SuitFragment.SuitPageFragment page = (SuitFragment.SuitPageFragment) target;
                // Keyed by position rather than page number, e.g. "suitlockPos2".
                SuitFragment.prefs.edit().putBoolean("suitlockPos" + page.position, false).apply();
                if (page.binding != null) {
                    page.binding.lockLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 15: {
                SplasActivity splash = (SplasActivity) target;
                // A post that arrives while seconds remain does nothing, so navigation waits until
                // the countdown is at zero or below.
                if (splash.secondsLeft <= 0) splash.navigateToMain();
                break;
            }
            default:
                break;
        }
    }
}
