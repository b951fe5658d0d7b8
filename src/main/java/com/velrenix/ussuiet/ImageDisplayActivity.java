/*
 * Displays one saved image with back, export, view-photos and edit-more buttons, a banner and a
 * native ad slot. onCreate inflates the layout, checks each required child view, builds the
 * binding, preloads the shared menu interstitial, wires the buttons and loads the image named by
 * the "filepath" extra. That path is kept in imagePath and read again by exportImage, which
 * decodes the same file as a Bitmap and passes it to BitmapLoadTarget. The static helpers let code
 * outside the class run the superclass back handling, and superBackPressOnLoad also opens
 * CreationActivity and offers the menu interstitial.
 */
package com.velrenix.ussuiet;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.ResultContract;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.OnNativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;

import app.main.BaseActivity;
import app.main.BitmapLoadTarget;
import app.main.ImageDisplayClickListener;

import app.ads.AdsHelper;
import app.ads.FullScreenCallback;
import app.ads.InterstitialLoadCallback;

import app.util.AnalyticsUtils;

import app.ads.api.AdRequest;
import com.google.android.gms.ads.AdLoader;

import com.google.android.gms.ads.internal.client.AdClientApi;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import com.google.android.gms.ads.internal.client.AdClientRegistry;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.client.AdLoaderWrapper;
import com.google.android.gms.ads.internal.client.NoOpAdLoader;

import com.google.android.gms.ads.internal.util.client.ClientLogger;

import app.databinding.ImageDisplayBinding;
import app.ui.ViewUtils;



/**
 * binding is usable only between a successful onCreate and onDestroy, and imagePath stays null
 * when the launching intent carried no extras.
 */
public class ImageDisplayActivity extends BaseActivity {
    /**
     * Evaluates to "ImageDisplayActivitytest" and tags the permission-result log lines below.
     */
    public static final String TAG="ImageDisplayActivity".concat("test");

    public String imagePath;
    public ImageDisplayBinding binding;

    /**
     * Registered in a field initializer so it runs during construction, before the activity
     * reaches STARTED, which registerForActivityResult requires; the result is delivered to an
     * ImageDisplayClickListener built with this activity and 0.
     */
    public final ActivityResultLauncher permissionLauncher=registerForActivityResult(new ResultContract(1),new ImageDisplayClickListener(this,0));

    /**
     * Java allows super.onBackPressed only from inside the subclass, so this static method routes
     * through the private wrapper; it does the same as superBackPress.
     */
    public static void callSuperOnBackPressed(ImageDisplayActivity imageDisplayActivity) {
        imageDisplayActivity.callSuperOnBackPressed();
    }

    /**
     * Three steps in order: the default back handling, a jump to CreationActivity carrying
     * lastActivity set to "ImageDisplayActivity" (the simple class name), and the optional menu
     * interstitial from the shared AdsHelper.
     */
    public static void superBackPressOnLoad(ImageDisplayActivity imageDisplayActivity) {
        // Read before the back press, which finishes this activity.
        boolean wasActive = !imageDisplayActivity.isFinishing() && !imageDisplayActivity.isDestroyed();
        imageDisplayActivity.callSuperOnBackPressed();
        Bundle bundle = new Bundle();
        bundle.putString("lastActivity", ImageDisplayActivity.class.getSimpleName());
        Intent intent = new Intent(imageDisplayActivity, CreationActivity.class);
        intent.putExtras(bundle);
        imageDisplayActivity.startActivity(intent);

        AdsHelper adsHelper = AdsHelper.getInstance();
        // The ad is shown only when one is loaded and this activity was neither finishing nor
        // destroyed when back was pressed. The analytics event is logged on both paths, so the
        // shown and not-shown outcomes are counted together.
        boolean canShowAd = adsHelper.menuAd != null && wasActive;
        AdsHelper.logEvent("menuInterstitial_Show", canShowAd ? "ad shown" : "ad not shown");
        if (canShowAd) {
            // The callback is attached before show, so the full-screen events of this showing go
            // to FullScreenCallback built with the helper and 3.
            adsHelper.menuAd.setFullScreenContentCallback(new FullScreenCallback(adsHelper, 3));
            adsHelper.menuAd.show(imageDisplayActivity);
        }
    }

    public static void superBackPress(ImageDisplayActivity imageDisplayActivity) {
        imageDisplayActivity.callSuperOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // root element must be of that type or the cast throws.
        View view = getLayoutInflater().inflate(R.layout.imagedisplay_activity, null, false);
        // missingId is updated before each lookup, so it holds the ID of the view that was being
        // searched for when a lookup returns null; for example, if the editMore button is absent,
        // the chain stops with missingId equal to R.id.editMore and the exception below names that
        // view.
        int missingId = R.id.adView_shareactivity;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.adView_shareactivity);
        if (adView != null) {
            missingId = R.id.backBtn;
            Button backBtn = (Button) ViewBindings.findChildViewById(view, R.id.backBtn);
            if (backBtn != null) {
                missingId = R.id.editMore;
                Button editMore = (Button) ViewBindings.findChildViewById(view, R.id.editMore);
                if (editMore != null) {
                    missingId = R.id.exportBtn;
                    Button exportBtn = (Button) ViewBindings.findChildViewById(view, R.id.exportBtn);
                    if (exportBtn != null) {
                        missingId = R.id.imageviewtodisplay;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageviewtodisplay);
                        if (imageView != null) {
                            missingId = R.id.mainBtnContainer;
                            View mainBtnContainer = ViewBindings.findChildViewById(view, R.id.mainBtnContainer);
                            if (mainBtnContainer != null) {
                                missingId = R.id.my_template;
                                TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(view,
                                        R.id.my_template);
                                if (templateView != null) {
                                    missingId = R.id.openSpace;
                                    View openSpace = ViewBindings.findChildViewById(view, R.id.openSpace);
                                    if (openSpace != null) {
                                        missingId = R.id.status;
                                        TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
                                        if (status != null) {
                                            missingId = R.id.topbar;
                                            LinearLayout topbar = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.topbar);
                                            if (topbar != null) {
                                                missingId = R.id.viewPhotos;
                                                Button viewPhotos = (Button) ViewBindings.findChildViewById(view,
                                                        R.id.viewPhotos);
                                                if (viewPhotos != null) {
                                                    // Reached only when all eleven child lookups
                                                    // succeeded, so every field passed to the binding is
                                                    // non-null.
                                                    binding = new ImageDisplayBinding((ConstraintLayout) view, adView,
                                                            backBtn, editMore, exportBtn, imageView, mainBtnContainer,
                                                            templateView, openSpace, status, topbar, viewPhotos);
                                                    setContentView(binding.rootView);
                                                    AdsHelper adsHelper=AdsHelper.getInstance();
                                                    // Preload the menu interstitial if none is loaded or loading.
                                                    if(adsHelper.menuAd==null&&adsHelper.consentHelper.canRequestAds()&&!adsHelper.menuAdLoading) {
                                                        AdRequest adRequest = new AdRequest.Builder().build();
                                                        // The load uses the application context, so the
                                                        // pending request does not hold this activity.
                                                        InterstitialAd.load(MyApp.getInstance(),
                                                                MyApp.getInstance().getString(R.string.admob_menu_interstitial),
                                                                adRequest,new InterstitialLoadCallback(adsHelper,2));
                                                        // Set right after the load starts, so another
                                                        // onCreate before the load finishes fails the check
                                                        // above and does not start a second request.
                                                        adsHelper.menuAdLoading = true;
                                                    }
                                                    // Each button gets its own ImageDisplayClickListener
                                                    // on this activity, with a different integer per
                                                    // button: 1 back, 2 export, 3 view photos, 4 edit
                                                    // more.
                                                    ViewUtils.setOnClick(binding.backBtn,
                                                            new ImageDisplayClickListener(this,1));
                                                    ViewUtils.setOnClick(binding.exportBtn,
                                                            new ImageDisplayClickListener(this,2));
                                                    ViewUtils.setOnClick(binding.viewPhotos,
                                                            new ImageDisplayClickListener(this,3));
                                                    ViewUtils.setOnClick(binding.editMore,
                                                            new ImageDisplayClickListener(this,4));

                                                    AdsHelper.getInstance().loadBannerAd(this,binding.topbar);

                                                    // The image is requested only when the intent has
                                                    // extras; a missing "filepath" key makes getString
                                                    // return null, which is stored in imagePath and
                                                    // handed to Glide.
                                                    if (getIntent() != null) {
                                                        Bundle data = getIntent().getExtras();
                                                        if (data != null) {
                                                            imagePath = data.getString("filepath");
                                                            Glide.with(MyApp.getInstance()).load(imagePath)
                                                                    .into(binding.imageView);
                                                        }
                                                    }
                                                    //native ad
                                                    binding.templateView.setVisibility(View.INVISIBLE);
                                                    if (binding.templateView.getVisibility() == View.VISIBLE) {
                                                        String admobNativeId = getString(R.string.admob_nativeId);
                                                        AdClientApi clientApi = AdClientRegistry.instance.clientApi;
                                                        AdapterCreator adapterCreator = new AdapterCreator();
                                                        AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(
                                                                clientApi, this, admobNativeId, adapterCreator).create(this, false);
                                                        ImageDisplayClickListener nativeAdListener = new ImageDisplayClickListener(this,5);
                                                        try {
                                                            builder.addNativeAdListener(new OnNativeAdLoadedListenerWrapper(1, nativeAdListener));
                                                        } catch (RemoteException e) {
                                                            ClientLogger.warn("Failed to add google native ad listener", e);
                                                        }
                                                        AdLoader adLoader;
                                                        try {
                                                            adLoader = new AdLoader(this, builder.build());
                                                        } catch (RemoteException e) {
                                                            ClientLogger.error("Failed to build AdLoader.", e);
                                                            adLoader = new AdLoader(this, new AdLoaderWrapper(new NoOpAdLoader()));
                                                        }
                                                        adLoader.loadAd(new AdRequest.Builder().build());
                                                    }

                                                    // The two follow-up buttons start hidden and are
                                                    // shown only when lastActivity is exactly
                                                    // "EditorActivity"; a missing key gives "", and that
                                                    // or any other value such as "CreationActivity"
                                                    // leaves them hidden. INVISIBLE keeps their space in
                                                    // the layout.
                                                    Bundle data = getIntent().getExtras();
                                                    binding.editMore.setVisibility(View.INVISIBLE);
                                                    binding.viewPhotos.setVisibility(View.INVISIBLE);
                                                    if (data != null) {
                                                        String lastActivity = data.getString("lastActivity", "");
                                                        if (Objects.equals(lastActivity, "EditorActivity")) {
                                                            binding.editMore.setVisibility(View.VISIBLE);
                                                            binding.viewPhotos.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                    // Returning here skips the exception below, which is
                                                    // reached only when a lookup above returned null.
                                                    return;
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
        // getResourceName gives the full resource name of the view that was not found, and the
        // thrown NullPointerException aborts onCreate before any content is set.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases its view references; any code that reads binding after
        // this point gets null.
        binding = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 2 is handled; results for any other code are ignored after the
        // superclass call.
        switch (requestCode) {
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Only the first grant result is checked, and the export starts only when it
                    // is granted.
                    Log.d(TAG, "onRequestPermissionsResult: granted");
                    exportImage();

                } else {
                    Log.d(TAG, "onRequestPermissionsResult: not granted");
                }
                return;

        }
    }

    public final void exportImage(){
        // The analytics event is logged before any work, so an export whose bitmap load later
        // fails is still counted.
        Bundle bundle = new Bundle();
        bundle.putString("exportBtn","exportBtnAtImageDisplay");
        AnalyticsUtils.getInstance().logEvent(bundle,"export_imageDisplay");
        // The dialog is shown here and is not dismissed anywhere in this method.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The file at imagePath is decoded again as a Bitmap through the application context
        // rather than taken from the ImageView; BitmapLoadTarget built with 1 and this activity
        // receives it.
        RequestBuilder request = Glide.with(MyApp.getInstance()).asBitmap().load(imagePath);
        request.into(new BitmapLoadTarget(1,ImageDisplayActivity.this));
    }

    /**
     * The static helpers cannot call super on another instance, so they go through this private
     * method.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

}
