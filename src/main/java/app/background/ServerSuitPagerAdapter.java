package app.background;

import android.os.Bundle;

public final class ServerSuitPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    @Override
    public final int getCount() { return SuitFragment.suitNames.size(); }

    @Override
    public final CharSequence getPageTitle(int position) {
        return SuitFragment.suitNames.get(position);
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {

        androidx.fragment.app.Fragment page = new SuitFragment.SuitPageFragment();

        Bundle bundle = new Bundle();
        // Stored 1-based. SuitPageFragment subtracts 1 before indexing suitNames.
        bundle.putInt("posarg", position+1);
        page.setArguments(bundle);

        return page;
    }

    public ServerSuitPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }
}
