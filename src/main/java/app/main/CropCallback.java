/*
 * Callback for CropActivity with several roles. For clicks, kind 0 goes back, kind 1 rotates the
 * image by 90 degrees with an analytics event and an interstitial, and other kinds show an
 * interstitial with a kind 5 instance as its callback. That second instance's onResult logs the
 * crop click, sets pendingEditorLaunch and calls cropImage. The activity result either loads the
 * chosen image or closes the activity.
 */
package app.main;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads.AdsHelper;
import androidx.activity.result.ActivityResultCallback;

import app.tasks.ResultCallback;
import app.util.AnalyticsUtils;
import app.util.ClickCallback;
import com.canhub.cropper.CropImageView;
import com.velrenix.ussuiet.CropActivity;

public final class CropCallback implements ClickCallback, CropImageView.OnSetCropWindowChangeListener, ActivityResultCallback<Object>, ResultCallback {

    public final int kind;
    public final CropActivity activity;

    public CropCallback(CropActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                CropActivity.callSuperOnBackPressed(activity);
                break;
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("location", "CropActivity");
                AnalyticsUtils.getInstance().logEvent(bundle, "onRotate_click");
                activity.binding.cropImageView.rotateImage(90);
                Log.d("CropActivity", "updateRotationCounter: ");
                // A null callback means nothing runs after the ad for a rotation.
                AdsHelper.getInstance().showInterstitialAd(activity, null);
                break;
            }
            default: {
                AdsHelper adsHelper = AdsHelper.getInstance();
                // The new instance is passed as the ad callback, and its onResult is what starts
                // the crop; kind 5 has no branch of its own in onClick.
                CropCallback callback = new CropCallback(activity, 5);
                adsHelper.showInterstitialAd(activity, callback);
                break;
            }
        }
    }

    @Override public final void onActivityResult(Object obj) {
        Uri result = (Uri) obj;
        Log.d("CropActivity", "result: " + result);
        // A null Uri closes the activity, since there is no image to crop.
        if (result != null) {
            activity.loadCropImage(result);
        } else {
            activity.finish();
        }
    }

    @Override public final void onResult(Object result) {
        Bundle bundle = new Bundle();
        bundle.putString("location", "CropActivity");
        AnalyticsUtils.getInstance().logEvent(bundle, "onCrop_click");
        // Set before cropImage is called, so the flag is already true while the crop runs.
        activity.pendingEditorLaunch = true;
        activity.cropImage();
    }

    @Override public final void onCropWindowChanged() {
        Log.d("CropActivity", "onCropWindowChanged: ");
    }



}
