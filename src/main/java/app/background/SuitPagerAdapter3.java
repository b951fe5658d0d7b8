package app.background;

import android.os.Bundle;

public final class SuitPagerAdapter3 extends androidx.fragment.app.t0_2 {

    @Override
    public final int c() { return SuitFragment.suitNames.size(); }

    @Override
    public final CharSequence d(int position) {
        return SuitFragment.suitNames.get(position);
    }

    @Override
    public final androidx.fragment.app.u_2 l(int position) {

        androidx.fragment.app.u_2 page = new SuitFragment.SuitPageFragment();

        Bundle bundle = new Bundle();
        // Stored 1-based. SuitPageFragment subtracts 1 before indexing suitNames.
        bundle.putInt("posarg", position+1);
        page.c0(bundle);

        return page;
    }

    public SuitPagerAdapter3(androidx.fragment.app.n0_2 fm) {
        super(fm);
    }
}
