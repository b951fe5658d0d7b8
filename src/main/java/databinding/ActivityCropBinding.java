/*
 * Holds the crop screen's views in final fields so the screen's code can reach the root, the ad
 * container, the back text, the crop and rotate buttons and the cropper without looking any of
 * them up by id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdView;

/** View binding of activity_crop. */
public final class ActivityCropBinding {
    public final ConstraintLayout root;
    public final LinearLayout adContainer;
    public final TextView backText;
    public final Button cropButton;
    public final CropImageView cropImageView;
    public final Button rotateButton;

    /**
     * Each kept field is set once here and never changes afterwards, so a field is null only if
     * the caller passed null for it.
     */
    public ActivityCropBinding(ConstraintLayout root, AdView adView, LinearLayout adContainer, TextView backText,
            Button cropButton, CropImageView cropImageView, Guideline guideline, Button rotateButton, View topBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.backText = backText;
        this.cropButton = cropButton;
        this.cropImageView = cropImageView;
        this.rotateButton = rotateButton;
    }
}
