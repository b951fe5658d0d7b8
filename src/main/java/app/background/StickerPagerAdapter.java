/*
 * Pages the sticker categories that StickersFragment loads. The count comes from PAGE_COUNT and
 * the titles from TITLES, both static and set together by parseStickerList. Each page is a
 * StickerFragmentHost that learns its page from the "object" argument.
 */
package app.background;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class StickerPagerAdapter extends FragmentStatePagerAdapter {
    public StickerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes TITLES directly, so the page count must never exceed the number of
        // TITLES.
        return StickersFragment.TITLES[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new StickersFragment.StickerFragmentHost();
        // Pages get a 1-based number, so position 0 is stored as 1.
        Bundle args = new Bundle();
        // Our object is just an integer :-P
        args.putInt("object", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Read on every call, so the adapter must be created after parseStickerList has set
        // PAGE_COUNT, which StickersFragment does.
        return StickersFragment.PAGE_COUNT;
    }

}
