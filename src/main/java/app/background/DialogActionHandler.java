package app.background;

import android.view.View;

import app.main.BaseActivity;
import app.util.ClickCallback;

/**
 * A click shows a dialog whose callback is a new handler for the same page. That handler's
 * onComplete posts work to the UI thread.
 */
public final class DialogActionHandler implements ClickCallback, app.rewards.RewardCallback {
    public final SuitFragment.SuitPageFragment fragment;

    public DialogActionHandler(SuitFragment.SuitPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int position = SuitFragment.SuitPageFragment.defaultPosition;
        ((BaseActivity) fragment.getActivity()).showRewardedVideoDialog(new DialogActionHandler(fragment));
    }

    @Override
    public void onComplete() {
        int position = SuitFragment.SuitPageFragment.defaultPosition;
        fragment.getActivity().runOnUiThread(new app.main.UiRunnable(7, fragment));
    }
}
