/*
 * Holds the editor screen's views as final fields that the constructor fills once, so callers read
 * them without lookups. Four views are stored under two field names each: both names point at the
 * same object, so a change made through one is seen through the other.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrenix.ussuiet.views.StickerView;

/**
 * Views of the editorfragment layout, named by id except where the callers know a view under
 * another name: backgroundImage / backgroundView (backgroundImageView), photoView (imageviewScan),
 * canvasLayout (maineditRel), touchView (relEraseMain), loadingView (scanBar), foregroundView
 * (suitImageView) and textContainer (textStickerView).
 */
public final class EditorBinding {
    public final Button backBtn;
    public final ImageView backgroundImage;
    public final ImageView backgroundView;
    public final FrameLayout imageScanContainer;
    public final ImageView imageviewScan;
    public final ImageView photoView;
    public final LinearLayout layOffsetSeek;
    public final LinearLayout layThresholdSeek;
    /**
     * The same RelativeLayout that the constructor receives as maineditRel.
     */
    public final RelativeLayout canvasLayout;
    public final SeekBar offsetSeekbar;
    public final SeekBar offsetSeekbarAnother;
    public final SeekBar radiusSeekbar;
    public final RelativeLayout relEraseMain;
    public final RelativeLayout touchView;
    public final Button saveBtn;
    public final View scanBar;
    public final View loadingView;
    public final RelativeLayout seekContainerReltive;
    public final StickerView stickerView;
    public final ImageView foregroundView;
    /**
     * TextEditorFragment.addText adds each new text item here, centred in the parent.
     */
    public final RelativeLayout textContainer;
    public final SeekBar thresholdSeekbar;

    /**
     * root is not stored. The views arrive in the alphabetical order of their layout ids, and
     * several parameters share a type (three SeekBars in a row, for example), so swapped arguments
     * compile but wire the wrong views.
     */
    public EditorBinding(ConstraintLayout root, Button backBtn, ImageView backgroundImageView,
            FrameLayout imageScanContainer, ImageView imageviewScan, LinearLayout layOffsetSeek,
            LinearLayout layThresholdSeek, RelativeLayout maineditRel, SeekBar offsetSeekbar,
            SeekBar offsetSeekbarAnother, SeekBar radiusSeekbar, RelativeLayout relEraseMain, Button saveBtn,
            View scanBar, RelativeLayout seekContainerReltive, StickerView stickerView, ImageView suitImageView,
            RelativeLayout textStickerView, SeekBar thresholdSeekbar) {
        this.backBtn = backBtn;
        // Both names hold one ImageView, so either can be used.
        this.backgroundImage = this.backgroundView = backgroundImageView;
        this.imageScanContainer = imageScanContainer;
        // photoView and imageviewScan are the same view.
        this.imageviewScan = this.photoView = imageviewScan;
        this.layOffsetSeek = layOffsetSeek;
        this.layThresholdSeek = layThresholdSeek;
        this.canvasLayout = maineditRel;
        this.offsetSeekbar = offsetSeekbar;
        this.offsetSeekbarAnother = offsetSeekbarAnother;
        this.radiusSeekbar = radiusSeekbar;
        // touchView and relEraseMain are the same layout.
        this.relEraseMain = this.touchView = relEraseMain;
        this.saveBtn = saveBtn;
        // loadingView and scanBar are the same view.
        this.scanBar = this.loadingView = scanBar;
        this.seekContainerReltive = seekContainerReltive;
        this.stickerView = stickerView;
        this.foregroundView = suitImageView;
        this.textContainer = textStickerView;
        this.thresholdSeekbar = thresholdSeekbar;
    }
}
