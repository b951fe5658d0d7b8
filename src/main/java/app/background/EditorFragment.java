/*
 * Drives the image editing screen. onCreateView looks up each required view and builds the
 * binding, failing on the first missing id; onViewCreated creates an ML Kit selfie segmenter,
 * wires the buttons, sticker handler and seekbars, measures the display, starts loading imageUri
 * through Glide and may start an interstitial ad load. setupEditor needs sourceBitmap and the
 * segmenter already set: it stacks a tinted preview layer and a DrawingView mask inside
 * relEraseMain and hands the mask view the segmenter. updateMode and enableZoomMode switch tool
 * panels afterwards, and the static pattern fields feed createGreenLayerBitmap, which also sets
 * the shared shader.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdsHelper;
import app.ads.InterstitialLoadCallback;
import app.editor.DrawingView;
import app.editor.ZoomTouchListener;
import app.main.BitmapLoadTarget;
import app.main.EditorCallback;
import app.main.EditorRunnable;
import app.util.BitmapUtils;
import app.util.CropImageHelper;

import com.google.mlkit.vision.segmentation.internal.SegmentationClients;
import handlers.StickerListener;
import stickers.StickerDrawable;
import app.binding.EditorBinding;
import androidx.viewbinding.ViewBindings;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;
import androidx.core.view.ViewCompat;
import listeners.ActionListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import tasks.StickerAddRunnable;
import app.ui.ViewUtils;
import callbacks.UndoRedoListener;

import com.velrenix.ussuiet.EditorActivity;
import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.R;
import com.velrenix.ussuiet.views.StickerView;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;

import java.util.WeakHashMap;

public class EditorFragment extends BaseFragment {
    /**
     * Tag for Log.d output and the prefix of crash messages; the static block builds it as
     * "EditorFragmenttest".
     */
    public static final String LOG_TAG;

    static {
        LOG_TAG = "EditorFragment".concat("test");
    }

    /**
     * Static and shared across instances: createGreenLayerBitmap draws it at the padding inset on
     * both of the layers it builds.
     */
    public static Bitmap patternBitmap;
    /**
     * Repeating shader over the scaled, untinted pattern layer; createGreenLayerBitmap replaces it
     * on each call that gets past building the second layer.
     */
    public static BitmapShader greenLayerShader;
    /**
     * Inner size of the layers built by createGreenLayerBitmap before padding; that method adds
     * the padding twice on each axis.
     */
    public static int bitmapWidth;
    public static int bitmapHeight;

    /**
     * Set in onCreateView and cleared in onDestroyView, so code running after the view is
     * destroyed sees null here.
     */
    public EditorBinding binding;
    /**
     * May be null; onViewCreated starts the background EditorRunnable only when a host is set.
     */
    public EditorCallback editorHost;
    public Uri imageUri;
    /**
     * Created in setupEditor; enableZoomMode checks it for null, while updateMode dereferences it
     * directly and so needs setupEditor to have run.
     */
    public DrawingView maskView;
    /**
     * Holds the tinted layer from createGreenLayerBitmap; updateMode shows it only in "repaire"
     * mode.
     */
    public ImageView previewImageView;
    /**
     * Height the green layers are scaled to fit; set in onViewCreated from the display height.
     */
    public int canvasHeight;
    public int screenWidth;
    /**
     * Built in onViewCreated and handed to maskView in setupEditor, so onViewCreated must run
     * first.
     */
    public Segmenter segmenter;
    /**
     * Must be set before setupEditor, which puts it in the mask view, the crop helper and the scan
     * animation.
     */
    public Bitmap sourceBitmap = null;
    /**
     * This one handler is also given to the sticker view in onViewCreated.
     */
    public final StickerListener stickerListener = new StickerListener(12, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_* attributes get no container to apply to;
        // the fragment framework attaches the returned root.
        View rootView = inflater.inflate(R.layout.editorfragment, null, false);
        // id always names the view currently being looked up, so when the chain falls through the
        // exception reports the first missing view; for example, if offset_seekbar is absent, id
        // is still R.id.offset_seekbar.
        int id = R.id.backBtn;
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, R.id.backBtn);
        if (backButton != null) {
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundImageView);
            if (backgroundImageView != null) {
                id = R.id.editMainContainerRel;
                RelativeLayout editMainContainerRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.editMainContainerRel);
                if (editMainContainerRel != null) {
                    id = R.id.guidline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidline);
                    if (guideline != null) {
                        id = R.id.headImageView;
                        ImageView headImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.headImageView);
                        if (headImageView != null) {
                            id = R.id.imageScanContainer;
                            FrameLayout imageScanContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.imageScanContainer);
                            if (imageScanContainer != null) {
                                id = R.id.imageview_scan;
                                ImageView imageviewScan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_scan);
                                if (imageviewScan != null) {
                                    id = R.id.lay_offset_seek;
                                    LinearLayout layOffsetSeek = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lay_offset_seek);
                                    if (layOffsetSeek != null) {
                                        id = R.id.lay_threshold_seek;
                                        LinearLayout layThresholdSeek = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lay_threshold_seek);
                                        if (layThresholdSeek != null) {
                                            id = R.id.mainedit_rel;
                                            RelativeLayout maineditRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainedit_rel);
                                            if (maineditRel != null) {
                                                id = R.id.offset_ano_TV;
                                                TextView offsetAnoTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.offset_ano_TV);
                                                if (offsetAnoTV != null) {
                                                    id = R.id.offset_seekbar;
                                                    SeekBar offsetSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.offset_seekbar);
                                                    if (offsetSeekbar != null) {
                                                        id = R.id.offset_seekbar_another;
                                                        SeekBar offsetSeekbarAnother = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.offset_seekbar_another);
                                                        if (offsetSeekbarAnother != null) {
                                                            id = R.id.offsetTV;
                                                            TextView offsetTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.offsetTV);
                                                            if (offsetTV != null) {
                                                                id = R.id.radius_seekbar;
                                                                SeekBar radiusSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.radius_seekbar);
                                                                if (radiusSeekbar != null) {
                                                                    id = R.id.radiusTV;
                                                                    TextView radiusTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.radiusTV);
                                                                    if (radiusTV != null) {
                                                                        id = R.id.rel_erase_main;
                                                                        RelativeLayout relEraseMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rel_erase_main);
                                                                        if (relEraseMain != null) {
                                                                            id = R.id.saveBtn;
                                                                            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.saveBtn);
                                                                            if (saveButton != null) {
                                                                                id = R.id.scan_bar;
                                                                                View scanBar = ViewBindings.findChildViewById(rootView, R.id.scan_bar);
                                                                                if (scanBar != null) {
                                                                                    id = R.id.seek_container_reltive;
                                                                                    RelativeLayout seekContainerRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.seek_container_reltive);
                                                                                    if (seekContainerRel != null) {
                                                                                        id = R.id.stickerView;
                                                                                        StickerView stickerView = (StickerView) ViewBindings.findChildViewById(rootView, R.id.stickerView);
                                                                                        if (stickerView != null) {
                                                                                            id = R.id.suitImageView;
                                                                                            ImageView suitImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.suitImageView);
                                                                                            if (suitImageView != null) {
                                                                                                id = R.id.textStickerView;
                                                                                                RelativeLayout textStickerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.textStickerView);
                                                                                                if (textStickerView != null) {
                                                                                                    id = R.id.threshold_seekbar;
                                                                                                    SeekBar thresholdSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.threshold_seekbar);
                                                                                                    if (thresholdSeekbar != null) {
                                                                                                        id = R.id.thresholdTV;
                                                                                                        TextView thresholdTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.thresholdTV);
                                                                                                        if (thresholdTV != null) {
                                                                                                            // EditorBinding takes its root as a
                                                                                                            // ConstraintLayout, so the layout root must be one
                                                                                                            // or this cast throws ClassCastException.
                                                                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                            binding = new EditorBinding(root, backButton, backgroundImageView, imageScanContainer, imageviewScan, layOffsetSeek, layThresholdSeek, maineditRel, offsetSeekbar, offsetSeekbarAnother, radiusSeekbar, relEraseMain, saveButton, scanBar, seekContainerRel, stickerView, suitImageView, textStickerView, thresholdSeekbar);
                                                                                                            return root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message carries the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Single-image mode fits segmenting one still bitmap rather than a stream of camera
        // frames.
        SelfieSegmenterOptions.Builder builder = new SelfieSegmenterOptions.Builder();
        builder.detectorMode = SelfieSegmenterOptions.SINGLE_IMAGE_MODE;
        // The segmenter must exist before setupEditor copies it into the mask view.
        this.segmenter = new SegmenterImpl(SegmentationClients.getInstance(), new SelfieSegmenterOptions(builder));
        if (this.editorHost != null) {
            EditorActivity activity = this.editorHost.editor;
            // Runs EditorRunnable with code 1 on a new plain thread; without a host nothing is
            // started.
            new Thread(new EditorRunnable(activity, 1)).start();
        }
        // EditorActionHandler codes used here: 0 handles the back button, 1 the save button, and 2
        // is the segmentation callback given to the mask view in setupEditor.
        ViewUtils.setOnClick(this.binding.backBtn, new EditorActionHandler(this, 0));
        this.binding.stickerView.stickerListener = stickerListener;
        ViewUtils.setOnClick(this.binding.saveBtn, new EditorActionHandler(this, 1));

        int calculatedHeight;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the size of the activity's default display, so getActivity() must be non-null at
        // this point.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        calculatedHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        // screenWidth and canvasHeight bound the layers that createGreenLayerBitmap scales.
        // canvasHeight is the display height minus 120 dp.
        this.canvasHeight = calculatedHeight - BitmapUtils.dpToPx(getContext(), 120);

        // The seekbar panel starts hidden whatever the layout declares.
        this.binding.seekContainerReltive.setVisibility(View.INVISIBLE);

        // Both offset seekbars share one listener with code 0; the radius seekbar uses code 1 and
        // the threshold seekbar code 2.
        SeekBarListener seekBarListener = new SeekBarListener(this, 0);
        this.binding.offsetSeekbar.setOnSeekBarChangeListener(seekBarListener);
        this.binding.offsetSeekbarAnother.setOnSeekBarChangeListener(seekBarListener);
        this.binding.radiusSeekbar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        this.binding.thresholdSeekbar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        // Glide is given the application context, so the request follows the app's lifecycle
        // rather than this fragment's; BitmapLoadTarget with code 2 receives the decoded bitmap.
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide
                .with(MyApp.getInstance())
                .asBitmap()
                .load(this.imageUri);
        requestBuilder.into(new BitmapLoadTarget(2, this));

        AdsHelper ads = AdsHelper.getInstance();
        // Starts a load only when no interstitial is held, consent allows requests and no load is
        // already pending.
        if (ads.startInterstitialAd == null && ads.consentHelper.canRequestAds() && !ads.startInterstitialLoading) {
            String adUnitId = MyApp.getInstance().getString(R.string.admob_editor_interstitial);
            app.ads.api.AdRequest adRequest = new app.ads.api.AdRequest.Builder().build();
            InterstitialAd.load(MyApp.getInstance(), adUnitId, adRequest, new InterstitialLoadCallback(ads, 0));
            // Set right after the request so a second onViewCreated during the load does not start
            // another one.
            ads.startInterstitialLoading = true;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment holds no views after destruction; addSticker
        // checks for this null.
        this.binding = null;
    }

    public final void addSticker(Bitmap bitmap) {
        try {
            // Nothing is added while binding, getContext() or getActivity() is null.
            if (binding != null && getContext() != null && getActivity() != null) {
                // The BitmapDrawable is built with this fragment's resources so it takes the
                // display density.
                StickerDrawable sticker = new StickerDrawable(new BitmapDrawable(getResources(), bitmap));
                StickerView stickerView = binding.stickerView;

                // add right away once attached, otherwise wait for the view to be laid out
                if (!ViewCompat.isAttachedToWindow(stickerView)) {
                    stickerView.post(new StickerAddRunnable(stickerView, sticker));
                } else {
                    stickerView.addSticker(sticker, 1);
                }
            }

        } catch (Exception exception) {
            // Failures are logged and sent to Crashlytics instead of reaching the caller.
            String message = app.util.Helpers.appendMessage(exception, new StringBuilder("addSticker bitmap: Exception:"));
            Log.d(LOG_TAG, message);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
        }
    }

    /**
     * Builds two padded layers of (bitmapWidth + 2p) by (bitmapHeight + 2p), with p being 40 dp
     * converted to pixels: one shows patternBitmap under a translucent tint, the other the bare
     * pattern, which becomes greenLayerShader. Both are scaled by scaleToFit to screenWidth by
     * canvasHeight. Example: if dpToPx returns 80, a 500×600 inner size gives 660×760 layers. On
     * any exception the input bitmap is returned unchanged.
     */
    public final Bitmap createGreenLayerBitmap(Bitmap sourceBitmap) {
        try {
            Paint tintPaint = new Paint();
            tintPaint.setColor(Color.parseColor("#87ceeb"));
            // Alpha 100 out of 255, so the tint is about 39% opaque and the pattern stays visible
            // beneath it.
            tintPaint.setAlpha(100);

            int padding = BitmapUtils.dpToPx(getContext(), 40);
            // getConfig() can return null for some bitmaps, so ARGB_8888 is the fallback;
            // otherwise the layer matches the source config.
            Bitmap tinted = Bitmap.createBitmap(
                    bitmapWidth + padding + padding,
                    bitmapHeight + padding + padding,
                    sourceBitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : sourceBitmap.getConfig());
            Canvas canvas = new Canvas(tinted);
            // Color 0 is fully transparent, so the padding border stays clear.
            canvas.drawColor(0);
            float inset = padding;
            canvas.drawBitmap(patternBitmap, inset, inset, null);
            // The tint covers only the inner area from (p, p) to (bitmapWidth + p, bitmapHeight +
            // p), leaving the border untinted.
            canvas.drawRect(inset, inset, bitmapWidth + padding, bitmapHeight + padding, tintPaint);

            Bitmap untinted = Bitmap.createBitmap(
                    bitmapWidth + padding + padding,
                    bitmapHeight + padding + padding,
                    sourceBitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : sourceBitmap.getConfig());
            Canvas untintedCanvas = new Canvas(untinted);
            untintedCanvas.drawColor(0);
            untintedCanvas.drawBitmap(patternBitmap, inset, inset, null);
            // REPEAT on both axes tiles the scaled pattern wherever the shader paints beyond its
            // bounds.
            greenLayerShader = new BitmapShader(BitmapUtils.scaleToFit(untinted, screenWidth, canvasHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            return BitmapUtils.scaleToFit(tinted, screenWidth, canvasHeight);
        } catch (Exception exception) {
            String message = app.util.Helpers.appendMessage(exception, new StringBuilder("getGreenLayerBitmap: Exception:"));
            Log.d(LOG_TAG, message);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
            // Falling back to the input keeps the preview showing something when layer building
            // fails.
            return sourceBitmap;
        }
    }

    /**
     * Turns off drawing on the mask view and gives container touches to ZoomTouchListener, then
     * hides both seek panels through "onzoom" and puts the mask view in mode 3. Does nothing
     * before setupEditor has created maskView or after the view is destroyed.
     */
    public final void enableZoomMode() {
        if (maskView != null && binding != null) {
            maskView.setDrawEnabled(false);
            binding.relEraseMain.setOnTouchListener(new ZoomTouchListener());
            updateMode("onzoom");
            maskView.setMode(3);
            maskView.invalidate();
        }
    }

    public final void setupEditor() {
        try {
            // A new mask view and preview are created on every call, replacing any earlier ones.
            maskView = new DrawingView(getContext());
            previewImageView = new ImageView(getContext());
            maskView.setImageBitmap(sourceBitmap);
            previewImageView.setImageBitmap(createGreenLayerBitmap(sourceBitmap));
            maskView.setDrawEnabled(false);
            maskView.setMode(0);
            maskView.invalidate();
            // 225 matches the mask offset of 75 under the +150 mapping updateMode uses for the
            // magic seekbar: 75 + 150 = 225.
            binding.offsetSeekbar.setProgress(225);
            binding.radiusSeekbar.setProgress(18);
            binding.thresholdSeekbar.setProgress(20);
            maskView.setRadius(20);
            maskView.setOffset(75);
            maskView.invalidate();

            // Clears any zoom or pan left on the container from earlier use.
            binding.relEraseMain.setScaleX(1.0f);
            binding.relEraseMain.setScaleY(1.0f);
            binding.relEraseMain.setTranslationX(0.0f);
            binding.relEraseMain.setTranslationY(0.0f);
            // Removes earlier layers so repeated setup does not stack views; the preview is added
            // first, so the mask view draws above it.
            binding.relEraseMain.removeAllViews();
            binding.relEraseMain.addView(previewImageView);
            binding.relEraseMain.addView(maskView);
            maskView.invalidate();

            // The preview stays hidden until updateMode switches to "repaire".
            previewImageView.setVisibility(View.GONE);
            // Shares the same source bitmap with the CropImageHelper singleton.
            CropImageHelper.getInstance().croppedBitmap = sourceBitmap;
            maskView.setUndoRedoListener(new UndoRedoListener(10, this));
            maskView.setActionListener(new ActionListener(16, this));

            if (maskView != null && binding != null) {
                // Removes any ZoomTouchListener that enableZoomMode put on the container.
                binding.relEraseMain.setOnTouchListener(null);
                // hand the segmenter to the mask view and switch it to automatic segmentation
                DrawingView customView = maskView;
                Segmenter mlKitSegmenter = segmenter;
                EditorActionHandler callback = new EditorActionHandler(this, 2);
                customView.segmenter = mlKitSegmenter;
                customView.segmentCallback = callback;
                // Mode 5 runs only after segmenter and segmentCallback are set on the mask view.
                customView.setMode(5);
                maskView.invalidate();
            }

            // Plays the scan animation over the source image once the layers are in place.
            showImageWithAnimation(sourceBitmap);
        } catch (Exception exception) {
            // Any failure in setup is logged and reported, leaving whatever views were already
            // added.
            String message = app.util.Helpers.appendMessage(exception, new StringBuilder("setImageBitmap: "));
            Log.d(LOG_TAG, message);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
        }
    }

    /**
     * Compares mode strings ignoring case: "manual" shows the offset panel, "magic" the threshold
     * panel, and "repaire" and "onzoom" hide both; any other string leaves the panels as they
     * were. The preview shows only in "repaire". Needs binding, maskView and previewImageView to
     * be set.
     */
    public final void updateMode(String mode) {
        if (mode.equalsIgnoreCase("manual")) {
            this.binding.layOffsetSeek.setVisibility(View.VISIBLE);
            this.binding.layThresholdSeek.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("magic")) {
            // Mirrors the mask offset onto the magic seekbar; an offset of 75 puts it at 225.
            this.binding.offsetSeekbarAnother.setProgress(maskView.getOffset() + 150);
            this.binding.layOffsetSeek.setVisibility(View.GONE);
            this.binding.layThresholdSeek.setVisibility(View.VISIBLE);
        } else if (mode.equalsIgnoreCase("repaire")) {
            this.binding.layOffsetSeek.setVisibility(View.GONE);
            this.binding.layThresholdSeek.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase("onzoom")) {
            this.binding.layOffsetSeek.setVisibility(View.GONE);
            this.binding.layThresholdSeek.setVisibility(View.GONE);
        }

        if (mode.equalsIgnoreCase("repaire")) {
            previewImageView.setVisibility(View.VISIBLE);
        } else {
            previewImageView.setVisibility(View.GONE);
        }

        // Zoom mode skips this; every other mode passes the container's current scale to the mask
        // view so drawing matches the zoom level.
        if (!mode.equalsIgnoreCase("onzoom")) {
            maskView.setContainerScale(binding.relEraseMain.getScaleX());
        }
    }

    /**
     * Shows the scan container with the bitmap and animates the scan bar over it;
     * HideOnAnimationEnd hides only the bar when the animation finishes, so the container stays
     * visible.
     */
    public final void showImageWithAnimation(Bitmap bitmap) {
        binding.imageScanContainer.setVisibility(View.VISIBLE);
        binding.imageviewScan.setImageBitmap(bitmap);
        binding.scanBar.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translateanim);
        animation.setAnimationListener(new HideOnAnimationEnd(this));
        binding.scanBar.startAnimation(animation);
    }

}
