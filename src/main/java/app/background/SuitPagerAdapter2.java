package app.background;

import android.os.Bundle;

/**
 * Pager over the static BackgroundFragment.suitNames list; each page is titled with the name at
 * its index.
 */
public final class SuitPagerAdapter2 extends androidx.fragment.app.t0_2 {
    public SuitPagerAdapter2(androidx.fragment.app.n0_2 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return BackgroundFragment.suitNames.size();
    }

    @Override
    public CharSequence d(int position) {
        return (CharSequence) BackgroundFragment.suitNames.get(position);
    }

    @Override
    public androidx.fragment.app.u_2 l(int position) {
        BackgroundFragment.PageFragment fragment = new BackgroundFragment.PageFragment();
        Bundle bundle_position = new Bundle();
        // The page argument is one-based: position 0 stores posarg 1.
        bundle_position.putInt("posarg", position + 1);

        fragment.c0(bundle_position);
        return fragment;
    }
}
