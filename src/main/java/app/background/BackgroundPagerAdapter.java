/*
 * Feeds a ViewPager one BackgroundFragment.SuitPageFragment per category name. It reads the shared
 * static list on every call, so count and titles follow whatever the list holds at that moment.
 */
package app.background;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager over the static BackgroundFragment.categoryNames list; each page is titled with the name at
 * its index.
 */
public final class BackgroundPagerAdapter extends FragmentStatePagerAdapter {
    public BackgroundPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The count is the list size, which keeps every position passed to getPageTitle and
        // getItem a valid index into that list.
        return BackgroundFragment.categoryNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return BackgroundFragment.categoryNames.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; the argument is its only tie to a category.
        BackgroundFragment.SuitPageFragment fragment = new BackgroundFragment.SuitPageFragment();
        Bundle args = new Bundle();
        // The page argument is one-based: position 0 stores posarg 1.
        args.putInt("posarg", position + 1);

        fragment.setArguments(args);
        return fragment;
    }
}
