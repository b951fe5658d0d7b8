/*
 * Holds the image display screen's views, filled once by the constructor. The parameters follow
 * the layout ids alphabetically, and the three Buttons in a row are positional, so swapping them
 * compiles but wires the wrong buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

/**
 * View binding of imagedisplay_activity, fields in constructor order (the views no caller reads
 * are not kept).
 */
public final class ImageDisplayBinding {
    public final ConstraintLayout rootView;
    /**
     * Declared together but set one by one from the matching parameters.
     */
    public final Button backBtn, editMore, exportBtn;
    public final ImageView imageView;
    /**
     * The native ad template view, kept so that callers can fill it.
     */
    public final TemplateView templateView;
    public final LinearLayout topbar;
    /**
     * Kept separate from the other buttons because its parameter comes last, after topbar.
     */
    public final Button viewPhotos;

    public ImageDisplayBinding(ConstraintLayout rootView, AdView adView, Button backBtn, Button editMore,
                               Button exportBtn, ImageView imageView, View mainBtnContainer,
                               TemplateView templateView, View openSpace, TextView status,
                               LinearLayout topbar, Button viewPhotos) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.editMore = editMore;
        this.exportBtn = exportBtn;
        this.imageView = imageView;
        this.templateView = templateView;
        this.topbar = topbar;
        this.viewPhotos = viewPhotos;
    }
}
