/*
 * Click handler for SuitFragment that calls goBack for every index, so index 0 and any other value
 * take the same path.
 */
package app.background;

import android.view.View;

import app.util.ClickCallback;

public final class FragmentClickListener implements ClickCallback {
    public final int index;
    public final SuitFragment fragment;

    public FragmentClickListener(SuitFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                fragment.goBack();
                return;
            default:
                fragment.goBack();
        }
    }
}
