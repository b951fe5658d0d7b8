/*
 * Inflates one page layout and exposes its grid and its lock overlay. Each of the two views is
 * reachable under two field names that point at the same object.
 */
package pagebinding;

import android.view.LayoutInflater;
import android.view.View;

import com.velrenix.ussuiet.R;

/**
 * Views of one server-list page (suit_page): the grid and the lock overlay over it. SuitFragment
 * calls them recycler and lockLayout.
 */
public final class SuitPageBinding {
    public final View root;
    public final View recyclerView;
    public final View recycler;
    public final View lockOverlay;
    public final View lockLayout;

    private SuitPageBinding(View root) {
        this.root = root;
        this.recyclerView = this.recycler = root.findViewById(R.id.recyclerView);
        this.lockOverlay = this.lockLayout = root.findViewById(R.id.lockOverlay);
    }

    public static SuitPageBinding inflate(LayoutInflater inflater) {
        // With no parent, the root comes back detached, and the caller must add it to a container.
        return new SuitPageBinding(inflater.inflate(R.layout.suit_page, null, false));
    }

    public View getRoot() {
        return root;
    }
}
