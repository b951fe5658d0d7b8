/*
 * Gives fragments typed access to one of two layouts through a single class. The public
 * constructor fills the tool-bar fields from views handed to it. inflate builds background_local
 * and fills the list fields by id. The fields of the other path stay null, so callers must read
 * only the fields that match how the instance was made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrenix.ussuiet.R;

/**
 * Two layouts share this binding name: the backgroundlocalfragment tool bar (built with the
 * constructor from the views found by id) and the server list (background_local, through inflate):
 * prev / next buttons, the banner container, the pager with its tabs and the empty message, which
 * SuitFragment calls hintText.
 */
public final class BackgroundLocalBinding {
    public final View root;
    /**
     * Not final, and null unless the constructor that was used fills it.
     */
    public View backBtn;
    public View cameraBtn;
    public View clearbgBtn;
    public View colorBtn;
    public View downloadbg;
    public View galleryBtn;
    public View prevButton;
    public View nextButton;
    public View adContainer;
    public View viewPager;
    public View tabLayout;
    public View emptyMessage;
    public View hintText;

    public BackgroundLocalBinding(View root, View backBtn, View bottomBtnBar, View cameraBtn, View clearbgBtn,
            View colorBtn, View downloadbg, View galleryBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.cameraBtn = cameraBtn;
        this.clearbgBtn = clearbgBtn;
        this.colorBtn = colorBtn;
        this.downloadbg = downloadbg;
        this.galleryBtn = galleryBtn;
    }

    /**
     * Every lookup searches only inside root. An id missing from background_local leaves its field
     * null and does not throw.
     */
    private BackgroundLocalBinding(View root) {
        this.root = root;
        this.prevButton = root.findViewById(R.id.prevButton);
        this.nextButton = root.findViewById(R.id.nextButton);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        // emptyMessage and hintText hold the same view, so a change made through either name shows
        // on the other.
        this.emptyMessage = this.hintText = root.findViewById(R.id.emptyMessage);
    }

    public static BackgroundLocalBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the root is not added to container, which only supplies layout
        // parameters. The caller adds the view itself.
        return new BackgroundLocalBinding(inflater.inflate(R.layout.background_local, container, false));
    }

    public View getRoot() {
        return root;
    }
}
