package app.background;

import android.os.Bundle;

/**
 * Pager over the static BackgroundFragment.suitNames list; each page is titled with the name at
 * its index.
 */
public final class BackgroundPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public BackgroundPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return BackgroundFragment.suitNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) BackgroundFragment.suitNames.get(position);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        BackgroundFragment.SuitPageFragment fragment = new BackgroundFragment.SuitPageFragment();
        Bundle bundle_position = new Bundle();
        // The page argument is one-based: position 0 stores posarg 1.
        bundle_position.putInt("posarg", position + 1);

        fragment.setArguments(bundle_position);
        return fragment;
    }
}
