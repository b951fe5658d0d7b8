/*
 * Runs the image editor. It binds a full-screen layout with a banner and puts a home fragment in
 * the tool container. When the launching intent carries a URI, it also prepares an EditorFragment
 * for that image. Tools opened through openTool go either to the tool container via addFragment or
 * to the overlay container via addOverlayFragment, and both push their tag to fragmentStack in
 * step with the fragment back stack. onBackPressed pops the newest tag and its entry; with nothing
 * open, it shows the exit dialog held by exitDialogHolder. applyEditMode switches the
 * EditorFragment's mask view between editing modes.
 */
package com.velrenix.ussuiet;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding.LayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;

import app.main.BaseActivity;
import app.main.EditorCallback;
import app.main.EditorRunnable;

import app.ads.AdsHelper;

import java.util.Stack;

import app.background.BackgroundFragment;
import editor.ToolFragmentHost;
import app.background.BackgroundLocalFragment;
import app.background.BaseFragment;
import app.background.ColorFragment;
import app.background.EditorFragment;
import app.background.EditorHomeFragment;
import app.background.EraseBtnFragment;
import app.background.StickersFragment;
import app.background.SuitFragment;
import app.background.SuitLocalFragment;
import app.background.TextEditorFragment;

import editor.EditorActionListener;
import editor.EditorListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.tasks.ImageDownloadTask;

import app.callbacks.MultiTaskAdapter;

import app.media.PayloadHolder;

import app.util.AnalyticsUtils;

import androidx.viewbinding.ViewBindings;

import interstitial.InterstitialCallback;

/**
 * Editing screen. Tool fragments go into binding.fourth's container and overlays into binding.fifth's.
 * fragmentStack keeps one tag per back-stack entry, so back can pop the newest tool by name.
 */
public class EditorActivity extends BaseActivity implements EditorActionListener, EditorListener, ToolFragmentHost, app.listeners.EditorHost {
    public static final String TAG = "EditorActivity" + "test";
    public LayoutBinding binding;
    /**
     * Holds String tags and is cast back on pop. Its order follows the back stack, oldest at the
     * bottom.
     */
    public  Stack fragmentStack;
    /**
     * Assigned in onCreate only when the intent has data. Otherwise it stays null: applyEditMode
     * then does nothing and tools get a null editorFragment.
     */
    public EditorFragment editorFragment;
    /**
     * Created at the end of onCreate. onBackPressed shows its secondary as the exit dialog.
     */
    public PayloadHolder exitDialogHolder;
    /**
     * Static reference to the most recently created editor. onDestroy clears it only when called
     * on that same instance.
     */
    public static EditorActivity instance;

    @Override
    public void onBackPressed() {
        try{
            boolean empty = fragmentStack.empty();
            // With no tool open after a completed onCreate, exitDialogHolder is set, so back shows
            // the dialog instead of leaving. If its secondary is null, back does nothing.
            if (empty) {
                if (exitDialogHolder != null) {
                    PayloadHolder holder = exitDialogHolder;
                    if(holder.secondary != null){((Dialog) holder.secondary).show();}

                } else {
                    // Reached only when exitDialogHolder is null, which is the case until onCreate
                    // completes.
                    super.onBackPressed();
                }
            } else {

                String tag = (String) fragmentStack.pop();
                // INCLUSIVE pops the entry named tag and every entry above it. Since tags are
                // pushed in commit order, the top tag is the newest entry. For example, with
                // [bglocalfragment, TextFragment], TextFragment is popped and the background tool
                // stays.
                getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                if (editorFragment != null) {
                    // Closing a tool returns the editor to zoom mode, the same state
                    // applyEditMode("onzoom") sets.
                    editorFragment.enableZoomMode();
                }
            }
        } catch (Exception e){
            // Any failure ends here. It is recorded, logged as an analytics event and written to
            // the debug log, and back does nothing more.
            FirebaseCrashlytics.getInstance().recordException(e);
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            AnalyticsUtils.getInstance().logEvent(bundle,"editorActivity_exception");
            String exceptionMessage = "onBackPressed: " + e.getMessage();
            Log.d(TAG, exceptionMessage);

        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before content is set, so this comes ahead of
        // inflating and setting the layout.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        View view = getLayoutInflater().inflate(R.layout.activity_editor, null, false);
        // Bind the layout's views; a missing one ends in the exception below
        int missingId = R.id.adView_shareactivity;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.adView_shareactivity);
        if (adView != null) {
            // missingId is set before each lookup. If R.id.editorArea is missing, the chain stops
            // there and the message names editorArea.
            missingId = R.id.bottombar;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottombar);
            if (bottomBar != null) {
                missingId = R.id.editorArea;
                FrameLayout editorArea = (FrameLayout) ViewBindings.findChildViewById(view, R.id.editorArea);
                if (editorArea != null) {
                    missingId = R.id.fragmentContainer;
                    FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
                    if (fragmentContainer != null) {
                        missingId = R.id.overlay_fragment_container;
                        FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                                R.id.overlay_fragment_container);
                        if (overlayContainer != null) {
                            missingId = R.id.topbar;
                            LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.topbar);
                            if (topBar != null) {
                                binding = new LayoutBinding((ConstraintLayout) view, adView, bottomBar, editorArea,
                                        fragmentContainer, overlayContainer, topBar, 2);
                                setContentView(binding.getRoot());
                                // Set only once the layout is in place, so a failed lookup leaves
                                // instance pointing at any earlier editor.
                                instance = this;
                                Bundle bundle = new Bundle();
                                bundle.putString("location","EditorActivity");
                                AnalyticsUtils.getInstance().logEvent(bundle,"Editor_onCreate");


                                AdsHelper.getInstance().loadBannerAd(this, (LinearLayout) binding.sixth);
                                // A new stack on each creation. A recreated activity refills it
                                // with the tags of its restored back-stack entries.
                                fragmentStack = new Stack();

                                FragmentManager fragmentManager = getSupportFragmentManager();
                                // Walks from index 0, the oldest entry, to the newest, so the top
                                // of fragmentStack is the newest. Entries [colorfragment,
                                // TextFragment] push colorfragment, then TextFragment.
                                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                                    fragmentStack.push(fragmentManager.getBackStackEntryAt(i).getName());
                                }

                                // A recreated activity keeps its restored home fragment.
                                if (savedInstanceState == null) {
                                    FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                                    backStackRecord.add(((FrameLayout) binding.fourth).getId(), new EditorHomeFragment(), null);
                                    // The home transaction must not be on the back stack (commitNow
                                    // refuses it). addFragment adds to it together with a tag and a
                                    // fragmentStack push, which the home fragment never gets, so back
                                    // never pops it.
                                    backStackRecord.commitNow();
                                }
                                if (getIntent() != null)
                                {
                                    if (getIntent().getData() != null) {
                                        // Selector 0 becomes the fragment's editorHost. The
                                        // fragment is kept in editorFragment but is not added to
                                        // any container here.
                                        EditorCallback activity = new EditorCallback(this, 0);
                                        Uri uri = getIntent().getData();
                                        EditorFragment fragment = new EditorFragment();
                                        fragment.editorHost = activity;
                                        fragment.imageUri = uri;
                                        editorFragment = fragment;

                                        // Posted on this thread's Looper and run after 200 ms,
                                        // once onCreate, including the home fragment's synchronous
                                        // commit, has finished.
                                        new Handler().postDelayed(new EditorRunnable(this,0),200);
                                    }
                                }
                                // Created last, so it is null during the view lookups and is set
                                // only when onCreate succeeds.
                                exitDialogHolder = new PayloadHolder(this, new EditorCallback(this,1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity no longer holds its views.
        binding = null;
        // A closed editor is no longer the latest one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void addFragment(BaseFragment fragment, String tag) {

        // Every tool in the tool container shares the same editorFragment and gets listener
        // selector 7.
        fragment.title = tag;
        fragment.listener = new EditorCallback(this, 7);
        fragment.editorFragment = editorFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(((FrameLayout)binding.fourth).getId(), fragment, tag);
        // The push happens only together with the back-stack naming, which keeps fragmentStack and
        // the back stack paired. When adding is not allowed, the method throws and pushes nothing.
        if(transaction.isAddToBackStackAllowed()) {
            transaction.addToBackStack(tag);
            // commitAllowingStateLoss does not throw after the state has been saved, but such a
            // transaction can be lost on restore. The commit is only scheduled here, and the tag
            // is pushed right after it.
            transaction.commitAllowingStateLoss();
            fragmentStack.push(tag);
        }
        else {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

   public void submitRequest(String url,String key) {
        // A new PayloadHolder is made for each request. The same key is given to the
        // ImageDownloadTask and to the MultiTaskAdapter with selector 3 that submitTask pairs with
        // it.
        PayloadHolder holder = new PayloadHolder(13);
        holder.submitTask(new ImageDownloadTask(url, key), new MultiTaskAdapter(this,3,key));

    }

    @Override
    public void openTool(String button_id) {

        // A null button_id throws NullPointerException from the string switch, and an unknown id
        // matches no case and opens nothing. suit, color_bglocalfragment, bg and eraser go to the
        // tool container; downloadsuit, sticker, text and bg_serverfragment go to the overlay
        // container.
        switch (button_id) {
            case "suit": {

                addFragment(new SuitLocalFragment(), "SuitLocalFragment");


                break;
            }
            case "downloadsuit":

                // Static field, so each opening replaces the callback that every SuitFragment
                // reads. The interstitial is requested after the overlay is added, with callback
                // selector 0.
                SuitFragment.editorCallback = new EditorCallback(this, 2);
                addOverlayFragment(new SuitFragment(), "OnlineSuitFragment");
                AdsHelper.getInstance().showInterstitialAd(this, new InterstitialCallback(0));
                break;
            case "sticker":

                // Also static, and replaced with selector 4 each time the sticker tool opens.
                StickersFragment.editorCallback = new EditorCallback(this, 4);
                addOverlayFragment(new StickersFragment(), "StickerFragment");
                break;
            case "color_bglocalfragment":
                addFragment(new ColorFragment(), "colorfragment");
                break;
            case "text":

                // Unlike the other overlays, the text tool gets its callback on the instance, with
                // selector 5.
                EditorCallback editorCallback = new EditorCallback(this, 5);
                TextEditorFragment textFragment = new TextEditorFragment();
                textFragment.editorCallback = editorCallback;
                addOverlayFragment(textFragment, "TextFragment");
                break;

            case "bg_serverfragment":

                // Static like the suit and sticker callbacks, here with selector 3.
                BackgroundFragment.editorCallback = new EditorCallback(this, 3);
                addOverlayFragment(new BackgroundFragment(), "BackgroundServerFragment");
                break;

            case "bg":
            {
                addFragment(new BackgroundLocalFragment(), "bglocalfragment");

                break;
            }
            case "eraser":

                addFragment(new EraseBtnFragment(), "EraseBtnFragment");

                break;

        }


    }


    @Override
    public void applyEditMode(String mode)
    {

        // Each editing mode runs only when editorFragment and its maskView exist, otherwise
        // nothing happens. setMode gets 0 for "magic", 1 for "manual" and 2 for "repaire".
        switch (mode) {
            // Each drawing mode enables drawing on the mask view, removes touchView's touch
            // listener, sets the mode and redraws with invalidate. The three cases differ only in
            // the mode string and the setMode value.
            case "manual": {
                if (editorFragment != null && editorFragment.maskView != null) {
                    editorFragment.updateMode("manual");
                    editorFragment.maskView.setDrawEnabled(true);
                    editorFragment.binding.touchView.setOnTouchListener(null);
                    editorFragment.maskView.setMode(1);
                    editorFragment.maskView.invalidate();
                    return;
                }
                return;
            }
            case "onzoom": {
                // Only editorFragment is needed here; the mask view is not touched.
                if (editorFragment != null) {
                    editorFragment.enableZoomMode();
                    return;
                }
                return;
            }
            case "magic": {
                if (editorFragment != null && editorFragment.maskView != null && editorFragment.binding.touchView != null) {
                    editorFragment.updateMode("magic");
                    editorFragment.maskView.setDrawEnabled(true);
                    editorFragment.binding.touchView.setOnTouchListener(null);
                    editorFragment.maskView.setMode(0);
                    editorFragment.maskView.invalidate();
                    return;
                }
                return;
            }
            case "repaire": {

                if (editorFragment != null && editorFragment.maskView != null) {
                    editorFragment.updateMode("repaire");
                    editorFragment.maskView.setDrawEnabled(true);
                    editorFragment.binding.touchView.setOnTouchListener(null);
                    editorFragment.maskView.setMode(2);
                    editorFragment.maskView.invalidate();
                    return;
                }
                return;
            }
            // Any other string, including a misspelled mode, changes nothing.
            default:
                return;
        }
    }


    /**
     * Same pairing of back-stack entry and tag push as addFragment, but into binding.fifth's
     * container. Failures are caught and passed to FirebaseCrashlytics.getInstance().log with the tag prefixed, so a failed
     * overlay never throws and pushes no tag.
     */
    public void addOverlayFragment(BaseFragment overlayFragment,String tag) {
        try{
            overlayFragment.title = tag;
            // Overlays get listener selector 6 and, unlike tools from addFragment, no
            // editorFragment.
            overlayFragment.listener = new EditorCallback(this, 6);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(((FrameLayout) binding.fifth).getId(), overlayFragment, tag);
            if (transaction.isAddToBackStackAllowed()) {
                transaction.addToBackStack(tag);
                transaction.commitAllowingStateLoss();
                fragmentStack.push(tag);
            } else {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
        } catch (Exception e){
            String exceptionMessage = tag + "-overlayFragment: " + e.getMessage();
            // log attaches the message to the next crash report instead of recording it as a
            // non-fatal exception, as onBackPressed does.
            FirebaseCrashlytics.getInstance().log(exceptionMessage);
        }
    }

    // Runs the inherited back handling, bypassing this class's override
    public static void callSuperOnBackPressed(EditorActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * A static method cannot invoke super on an instance, so the static helper calls this private
     * bridge.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }


}
