/*
 * Hosts the cropper's image view together with a banner ad, back, rotate and crop controls, and
 * routes image URIs into that view. The constructor registers two activity-result handlers.
 * onCreate binds the layout and attaches CropCallback selectors to the controls and the crop
 * window. Only after that does it hand the view to the base class with setCropImageView. Each
 * finished image load calls onSetImageUriComplete; when pendingEditorLaunch is set, it stores the
 * cropped bitmap in CropImageHelper, opens EditorActivity with the image URI and finishes. Picked
 * and returned URIs both go to setImageUriAsync.
 */
package com.velrenix.ussuiet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.contract.ResultContract;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdView;

import databinding.ActivityCropBinding;

import support.TakePictureCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.main.BitmapLoadTarget;
import app.main.CropCallback;

import app.ads.AdsHelper;

import app.util.AnalyticsUtils;
import app.util.CropImageHelper;

import androidx.viewbinding.ViewBindings;

import app.ui.ViewUtils;

public class CropActivity extends com.canhub.cropper.CropImageActivity {

    /**
     * Used as the selector both for the content result contract and for BitmapLoadTarget.
     */
    public static final int DEFAULT_VALUE = 0;
    public ActivityCropBinding binding;
    /**
     * Checked after each completed image load. startEditorActivity clears it, so one request opens
     * the editor at most once.
     */
    public boolean pendingEditorLaunch = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * registerForActivityResult is called from the constructor, so both registrations exist before onCreate runs.
     * CropCallback selector 4 is used only here.
     */
    public CropActivity() {
        ResultContract getContentContract = new ResultContract(DEFAULT_VALUE);
        registerForActivityResult(getContentContract, new CropCallback(this, 4));

        ResultContract takePictureContract = new ResultContract(2);
        registerForActivityResult(takePictureContract, new TakePictureCallback(12, this));
    }


    @Override
    public void onSetImageUriComplete(final CropImageView cropImageView, final Uri uri, final Exception error) {
        // The base class handles the load first. The two helpers after it only write log lines.
        super.onSetImageUriComplete(cropImageView, uri, error);
        Log.d("CropActivity", "onSetImageUriComplete: uri:" + uri);
        updateRotationCounter();
        updateExpectedImageSize();

        // The launch is skipped when the activity is finishing or destroyed, or when binding was
        // never assigned.
        if (!isFinishing() && !isDestroyed()) {
            if (binding != null) {
                // The crop is taken on every completed load, even when no launch is pending. A
                // null crop also blocks the launch.
                Bitmap croppedBitmap = binding.cropImageView.getCroppedImage();
                if (pendingEditorLaunch && (croppedBitmap != null)) {
                    final CropImageHelper imageHolder = CropImageHelper.getInstance();
                    // The bitmap travels through the CropImageHelper singleton, not the intent.
                    // The intent below carries only the URI.
                    imageHolder.croppedBitmap = croppedBitmap;
                    startEditorActivity(croppedBitmap);
                }
            }
        }
    }


    private void updateRotationCounter() {
        Log.d("CropActivity", "updateRotationCounter: ");

    }

    private void updateExpectedImageSize() {
        Log.d("CropActivity", "updateExpectedImageSize: ");

    }
    private void startEditorActivity(Bitmap image)
    {
        Log.d("CropActivity", "startEditorActivity: ");

        // Cleared before starting the editor, so a later load completing on this screen does not
        // open a second editor.
        pendingEditorLaunch = false;

        final Intent intent = new Intent(CropActivity.this, EditorActivity.class);

        // EditorActivity reads this URI through getIntent().getData() and builds its
        // EditorFragment from it.
        intent.setData(binding.cropImageView.getImageUri());
        startActivity(intent);
        // Finishing removes the cropper from the task, so back from the editor does not return
        // here.
        finish();
    }
public void onDestroy() {super.onDestroy();}
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_crop, null, false);
        // Bind the layout's views; a missing one ends in the exception below
        int missingId = R.id.adView_shareactivity;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.adView_shareactivity);
        if (adView != null) {
            // As at each step, missingId is set before the lookup. A layout without R.id.guidline
            // stops at that check, and the exception below names guidline.
            missingId = R.id.adcontainer;
            LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adcontainer);
            if (adContainer != null) {
                missingId = R.id.backtextview;
                TextView backText = (TextView) ViewBindings.findChildViewById(view, R.id.backtextview);
                if (backText != null) {
                    missingId = R.id.crop_btn;
                    Button cropBtn = (Button) ViewBindings.findChildViewById(view, R.id.crop_btn);
                    if (cropBtn != null) {
                        missingId = R.id.cropImageView;
                        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view,
                                R.id.cropImageView);
                        if (cropImageView != null) {
                            missingId = R.id.guidline;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidline);
                            if (guideline != null) {
                                missingId = R.id.rotate_cropImage;
                                Button rotateBtn = (Button) ViewBindings.findChildViewById(view, R.id.rotate_cropImage);
                                if (rotateBtn != null) {
                                    missingId = R.id.topbar;
                                    View topBar = ViewBindings.findChildViewById(view, R.id.topbar);
                                    if (topBar != null) {
                                        binding = new ActivityCropBinding((ConstraintLayout) view, adView, adContainer,
                                                backText, cropBtn, cropImageView, guideline, rotateBtn, topBar);
                                        setContentView(binding.root);

                                        // Logged once per onCreate, with location set to
                                        // CropActivity.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("location","CropActivity");
                                        AnalyticsUtils.getInstance().logEvent(bundle,"Crop_onCreate");
                                        AdsHelper.getInstance().loadBannerAd(this, binding.adContainer);


                                        // CropCallback selectors 0, 1 and 2 go to the back text,
                                        // rotate and crop buttons, and 3 to crop-window changes.
                                        ViewUtils.setOnClick(binding.backText, new CropCallback(this, 0));
                                        ViewUtils.setOnClick(binding.cropButton, new CropCallback(this, 2));
                                        ViewUtils.setOnClick(binding.rotateButton, new CropCallback(this, 1));

                                        binding.cropImageView.setOnCropWindowChangedListener(new CropCallback(this, 3));

                                        final CropImageView cropView = binding.cropImageView;
                                        // Assigned only after every view is bound and every
                                        // listener attached. A missing view throws before the
                                        // crop view is set.
                                        setCropImageView(cropView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadCropImage(final Uri uri) {

        // Glide gets the application context, so the request is not tied to this activity's
        // lifecycle. The decoded Bitmap goes to BitmapLoadTarget with selector DEFAULT_VALUE.
        RequestBuilder<Bitmap> request = Glide.with(MyApp.getInstance()).asBitmap().load(uri);
        request.into(new BitmapLoadTarget(DEFAULT_VALUE, this));
    }


    @Override
    public void onPickImageResult(Uri uri) {
        super.onPickImageResult(uri);
        Log.d("CropActivity", "onPickImageResult: uri::" + uri);
        // A null URI leaves the crop view unchanged; the base class's handling above has already
        // run.
        if (uri != null) {
            binding.cropImageView.setImageUriAsync(uri);
        }
    }

    @Override
    public void setResult(Uri uri, Exception error, int sampleSize) {
        // Does not call super. Every result, including one that carries an error, just reloads uri
        // into the crop view; error and sampleSize are ignored.
        Log.d("CropActivity", "setResult: uri:" + uri);
        binding.cropImageView.setImageUriAsync(uri);
    }
    @Override
    public void showImageSourceDialog(Function1<? super CropImageActivity.Source, Unit> source) {super.showImageSourceDialog(source);}

    @Override
    public void onStop() {
        super.onStop();
    }

    // Runs the inherited back handling, bypassing this class's override
    public static void callSuperOnBackPressed(CropActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * super can only be called from within the instance, so the static helper goes through this
     * private method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
