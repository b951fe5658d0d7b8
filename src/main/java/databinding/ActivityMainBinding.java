/*
 * Gives the main screen's code final references to its ad area, its three add images and its back,
 * creation, privacy, rate, share and start buttons. The views arrive already built through the
 * constructor. Nothing here inflates a layout or looks up a view, so the caller must pass them in
 * the declared order.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;

/**
 * View binding of activity_main, fields in constructor order (the root, the AdView and the name
 * strip are read by no caller and not kept).
 */
public final class ActivityMainBinding {
    public final LinearLayout adContainer, adImageContainer;
    public final TextView adText;
    public final ImageView addImage1, addImage2, addImage3;
    public final Button backBtn;
    public final ImageButton creation;
    public final Button privacySetting, privacyPolicy;
    public final ImageButton rate, share, start;

    /**
     * Arguments of the same type sit side by side: three ImageViews, two Buttons and three
     * ImageButtons. A swap among them still compiles and binds the wrong view to a field.
     */
    public ActivityMainBinding(CoordinatorLayout root, LinearLayout adContainer, LinearLayout adImageContainer,
                               TextView adText, AdView adView, ImageView addImage1, ImageView addImage2,
                               ImageView addImage3, ImageView appNameStrip, Button backBtn, ImageButton creation,
                               Button privacySetting, Button privacyPolicy, ImageButton rate, ImageButton share,
                               ImageButton start) {
        this.adContainer = adContainer;
        this.adImageContainer = adImageContainer;
        this.adText = adText;
        this.addImage1 = addImage1;
        this.addImage2 = addImage2;
        this.addImage3 = addImage3;
        this.backBtn = backBtn;
        this.creation = creation;
        this.privacySetting = privacySetting;
        this.privacyPolicy = privacyPolicy;
        this.rate = rate;
        this.share = share;
        this.start = start;
    }
}
