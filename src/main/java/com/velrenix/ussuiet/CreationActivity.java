/*
 * Shows the images in the app's created-photo folder as a two-column grid, with a banner ad and
 * two navigation buttons. onCreate looks up each required view in turn and builds the binding. It
 * then attaches the grid's adapter and touch listener and the buttons' click listeners. A failed
 * lookup throws with the missing view's resource name. The creation interstitial is loaded on
 * create and again on each resume. onBackPressed may show it after the normal back handling has
 * run.
 */
package com.velrenix.ussuiet;

import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.LayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.main.BaseActivity;
import app.main.CreationImagesAdapter;
import app.main.CreationNavClickListener;
import app.main.CreationTouchListener;
import app.main.GestureHandler;

import app.ads.AdsHelper;

import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.ViewUtils;

public class CreationActivity extends BaseActivity {
    /**
     * Static, so it keeps the inflater from the most recent onCreate of any instance rather than
     * one per activity.
     */
    public static LayoutInflater layoutInflater;
    public LayoutBinding binding;
public int counter=0;
    @Override
    public void onBackPressed() {
        // Back handling runs first. The ad request after it sits inside the try, so an ad failure
        // is caught and never undoes the back navigation.
        super.onBackPressed();
        try {
            // The interstitial is requested only while binding.fifth is INVISIBLE. onCreate makes it
            // VISIBLE only when the extras carry lastActivity "ImageDisplayActivity".
            if (((Button) binding.fifth).getVisibility() == View.INVISIBLE) {
                AdsHelper.getInstance().showInterstitialAd(this, null);
            }
        } catch (Exception e) {
            // Only the message text reaches Crashlytics: the new Throwable carries this string,
            // not the original exception or its stack trace.
            String exceptionMessage = "onBackPressed: Exception:" + e.getMessage();
            Log.d("CreationActivity", exceptionMessage);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(exceptionMessage));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.creation_activity, null, false);
        // Bind the layout's views; a missing one ends in the exception below
        int missingId = R.id.adView_shareactivity;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.adView_shareactivity);
        if (adView != null) {
            // missingId is updated before each lookup, so a null result names that view. If
            // R.id.app_strip is absent, the checks stop there with missingId already
            // R.id.app_strip, and the message below gives that resource name.
            missingId = R.id.adcontainer;
            LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adcontainer);
            if (adContainer != null) {
                missingId = R.id.app_strip;
                ImageView appStrip = (ImageView) ViewBindings.findChildViewById(view, R.id.app_strip);
                if (appStrip != null) {
                    missingId = R.id.backBtn;
                    Button backBtn = (Button) ViewBindings.findChildViewById(view, R.id.backBtn);
                    if (backBtn != null) {
                        missingId = R.id.main_menu;
                        Button mainMenu = (Button) ViewBindings.findChildViewById(view, R.id.main_menu);
                        if (mainMenu != null) {
                            missingId = R.id.recyclerView_creation;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                    R.id.recyclerView_creation);
                            if (recyclerView != null) {
                                // Built only after all six lookups return non-null views.
                                binding = new LayoutBinding((ConstraintLayout) view, adView, adContainer, appStrip, backBtn,
                                        mainMenu, recyclerView, 4);
                                setContentView(binding.getRoot());
                                // Also loaded in onResume, and a first launch runs both onCreate
                                // and onResume, so it is requested twice.
                                AdsHelper.getInstance().loadCreationInterstitialAd();
                                // Created once per onCreate and passed to the grid's item-touch
                                // listener below.
                                GestureDetector gestureDetector = new GestureDetector(this, new GestureHandler(0, this));
                                AdsHelper.getInstance().loadBannerAd(this, (LinearLayout) binding.second);
                                layoutInflater = getLayoutInflater();
                                // listFiles promises no order, so the grid shows files in the
                                // order the file system returns them. Every entry, including any
                                // subdirectory, becomes one path.
                                File[] files = new File(MyApp.getInstance().getCreatedPhotoPath()).listFiles();
                                ArrayList<String> paths = new ArrayList<>();
                                for (File file : files) {paths.add(file.getAbsolutePath());}
                                // Configure the RecyclerView

                                // RecyclerView
                                ((RecyclerView) binding.sixth).setLayoutManager(new GridLayoutManager(this, 2));
                                ((RecyclerView) binding.sixth).setAdapter(new CreationImagesAdapter(this,paths));
                                ((RecyclerView) binding.sixth).addOnItemTouchListener(new CreationTouchListener(this,gestureDetector));
                                ((Button) binding.fifth).setVisibility(View.INVISIBLE);

                               // With no extras, binding.fifth keeps the INVISIBLE set just above. A
                               // missing lastActivity falls back to the default and also keeps it
                               // hidden.
                               Bundle extras = getIntent().getExtras();
                                if (extras != null) {
                                    String lastActivity = extras.getString("lastActivity", "");
                                    if (Objects.equals(lastActivity, "ImageDisplayActivity")) {
                                        ((Button) binding.fifth).setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        ((Button) binding.fifth).setVisibility(View.INVISIBLE);
                                    }
                                }

                                // Selector 0 goes to binding.fifth and 1 to binding.fourth. The
                                // listener is attached even while binding.fifth is hidden, and an
                                // INVISIBLE view receives no clicks.
                                ViewUtils.setOnClick((Button) binding.fifth, new CreationNavClickListener(this, 0));
                                ViewUtils.setOnClick((Button) binding.fourth, new CreationNavClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's ID, for
        // example R.id.backBtn if backBtn was absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so each visit requests a fresh interstitial before
        // back can be pressed.
        AdsHelper.getInstance().loadCreationInterstitialAd();
    }




}
