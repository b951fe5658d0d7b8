package app.background;

import android.view.View;

import app.main.BaseActivity;
import app.util.ClickCallback;

/**
 * A click shows a dialog whose callback is a new handler for the same page. That handler's
 * onUiAction posts work to the UI thread.
 */
public final class DialogActionHandler implements ClickCallback, app.listeners.ClickCallback {
    public final SuitFragment.SuitPageFragment fragment;

    public DialogActionHandler(SuitFragment.SuitPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int position = SuitFragment.SuitPageFragment.defaultPosition;
        ((BaseActivity) fragment.t()).showDialog(new DialogActionHandler(fragment));
    }

    @Override
    public void onUiAction() {
        int position = SuitFragment.SuitPageFragment.defaultPosition;
        fragment.t().runOnUiThread(new androidx.activity.b_2(7, fragment));
    }
}
