package app.background;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t0_2;

public final class SuitPagerAdapter extends t0_2 {
    public SuitPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence d(int position) {
        // Position indexes TITLES directly, so the page count must never exceed the number of
        // TITLES.
        return StickersFragment.TITLES[position];
    }

    @Override
    public Fragment l(int position) {
        Fragment fragment = new StickersFragment.StickerPageFragment();
        // Pages get a 1-based number, so position 0 is stored as 1.
        Bundle args = new Bundle();
        // Our object is just an integer :-P
        args.putInt("object", position + 1);
        fragment.c0(args);
        return fragment;
    }

    @Override
    public int c() {
        return StickersFragment.PAGE_COUNT;
    }

}
