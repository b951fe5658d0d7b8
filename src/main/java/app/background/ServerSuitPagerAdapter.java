/*
 * Feeds a ViewPager one SuitFragment.SuitPageFragment per server suit category. It reads the
 * static suitNames list on each call, so count and titles follow the list's current contents.
 */
package app.background;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager over the static SuitFragment.suitNames list (the server suit categories); each page is
 * titled with the name at its index.
 */
public final class ServerSuitPagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public final int getCount() { return SuitFragment.suitNames.size(); }

    @Override
    public final CharSequence getPageTitle(int position) {
        return SuitFragment.suitNames.get(position);
    }

    @Override
    public final Fragment getItem(int position) {

        // A new page per call; its only link to a category is the posarg argument.
        Fragment page = new SuitFragment.SuitPageFragment();

        Bundle bundle = new Bundle();
        // Stored 1-based. SuitPageFragment subtracts 1 before indexing suitNames.
        bundle.putInt("posarg", position+1);
        page.setArguments(bundle);

        return page;
    }

    public ServerSuitPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
