/*
 * Handles the editor's back and save clicks and the results of the background work they lead to. A
 * click with action 0 passes to the activity's back handling. Any other action clears selection
 * marks from the canvas, shows the shared progress dialog and submits a ViewJob over the canvas
 * layout through a PayloadHolder. onResult with action 2 puts a loaded bitmap into the photo view
 * and enables zoom mode. Any other action treats the result as a saved file path, opens
 * ImageDisplayActivity on it and may then show a loaded interstitial ad.
 */
package app.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads.AdsHelper;
import app.ads.FullScreenCallback;
import app.binding.EditorBinding;
import app.callbacks.MultiTaskAdapter;
import app.capture.ViewJob;
import app.tasks.ResultCallback;
import app.util.AnalyticsUtils;
import app.media.PayloadHolder;
import app.util.ClickCallback;

import androidx.core.content.ContextCompat;
import app.widgets.SelectableView;

import com.velrenix.ussuiet.EditorActivity;
import com.velrenix.ussuiet.ImageDisplayActivity;

/**
 * action picks the behavior. In onClick, 0 goes back and any other value saves. In onResult, 2
 * shows a loaded bitmap and any other value opens the saved file.
 */
public final class EditorActionHandler implements ClickCallback, ResultCallback {
    public final int action;
    public final EditorFragment fragment;

    public EditorActionHandler(EditorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Without a host activity the back click does nothing.
                if (fragment.getActivity() != null) {
                    ((EditorActivity) fragment.getActivity()).onBackPressed();
                }
                return;

            default:
                Bundle bundle = new Bundle();
                bundle.putString("savebtn", "saveBtnAtEditor");
                AnalyticsUtils.getInstance().logEvent(bundle, "save_editor");
                // The canvas is redrawn, then the sticker icons and border are hidden so they stay
                // out of the captured image.
                fragment.binding.canvasLayout.invalidate();
                EditorBinding editorBinding = fragment.binding;
                if (editorBinding != null) {
                    editorBinding.stickerView.setShowIcons(false);
                    fragment.binding.stickerView.setShowBorder(false);
                }
                // Deselect all text items before capturing the canvas
                EditorBinding currentBinding = fragment.binding;
                // An empty text container skips the deselect loop.
                if (currentBinding != null && currentBinding.textContainer.getChildCount() != 0) {
                    for (int i = 0; i < fragment.binding.textContainer.getChildCount(); i++) {
                        View childAt = fragment.binding.textContainer.getChildAt(i);
                        if (childAt instanceof SelectableView) {
                            ((SelectableView) childAt).setActive(false);
                        }
                    }
                }
                // The dialog stays up until the saved path arrives in onResult, where it is
                // dismissed.
                fragment.progressDialog.setMessage("Please wait...");
                fragment.progressDialog.show();
                PayloadHolder adapter = new PayloadHolder(13);
                // The job captures the canvas layout as it stands after the hiding and deselecting
                // above, so those steps must come first.
                adapter.submitTask(new ViewJob(2, fragment.binding.canvasLayout), new MultiTaskAdapter(fragment, 8, adapter));
        }
    }

    @Override
    public void onResult(Object result) {
        switch (action) {
            case 2:
                Bitmap bitmap = (Bitmap) result;
                // The view updates need the binding, but zoom mode is enabled even when the
                // binding is gone.
                if (fragment.binding != null) {
                    fragment.binding.loadingView.clearAnimation();
                    fragment.binding.loadingView.setVisibility(View.GONE);
                    fragment.binding.photoView.setImageBitmap(bitmap);
                    // The UiRunnable is posted with a 100 ms delay, so it runs after the new
                    // bitmap is set.
                    fragment.binding.photoView.postDelayed(new app.main.UiRunnable(5, fragment), 100L);
                }

                fragment.enableZoomMode();
                return;

            default:
                String filePath = (String) result;
                Log.d(EditorFragment.TAG, "saving image to internal onCompleted: " + filePath);
                // Closes the dialog that the save click opened before handing off to the viewer.
                if (fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                Intent intent = new Intent(fragment.getActivity(), ImageDisplayActivity.class);
                intent.putExtra("filepath", filePath);
                intent.putExtra("lastActivity", "EditorActivity");
                Context host = fragment.getContext();
                // A detached fragment has no context to start the viewer from, so it fails here
                // with IllegalStateException.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                ContextCompat.startActivity(host, intent, null);
                AdsHelper adsHelper = AdsHelper.getInstance();
                Activity activity = fragment.getActivity();
                // The ad is shown only if one is loaded and the activity is neither finishing nor
                // destroyed; the analytics event records either outcome.
                boolean showAd = adsHelper.startInterstitialAd != null && !activity.isFinishing() && !activity.isDestroyed();
                AdsHelper.logEvent("Editor Interstitial ", showAd ? "editor ad shown" : "editor ad not shown");
                if (showAd) {
                    adsHelper.startInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(adsHelper, 1));
                    adsHelper.startInterstitialAd.show(activity);
                }
        }
    }
}
