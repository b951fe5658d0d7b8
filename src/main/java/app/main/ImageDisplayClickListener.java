/*
 * Callbacks for ImageDisplayActivity grouped in one class: click routing by kind, the result of
 * the storage write permission request, and a loaded native ad. A granted permission leads to
 * exportImage, the same call the export click makes directly when no request is needed. A refused
 * permission only logs, and only on API 23 and up. The native ad gets a white background style and
 * is shown in the binding's TemplateView when both exist.
 */
package app.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import app.databinding.ImageDisplayBinding;
import app.util.ClickCallback;
import com.velrenix.ussuiet.ImageDisplayActivity;
import com.velrenix.ussuiet.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

/**
 * kind selects the click action: 1 back, 2 export, 3 creations with an ad, others back to the
 * editor. The permission result and native-ad callbacks ignore kind.
 */
public final class ImageDisplayClickListener implements ActivityResultCallback, ClickCallback, OnNativeAdLoadedListener {

    public final int kind;
    public final ImageDisplayActivity activity;

    public ImageDisplayClickListener(ImageDisplayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The permission launcher reports the grant as a Boolean, which this cast expects.
        Boolean isGranted = (Boolean) obj;
        String msg = "onActivityResult: permission:" + isGranted;
        String tag = ImageDisplayActivity.TAG;
        Log.d(tag, msg);
        if (isGranted) {
            activity.exportImage();
        } else {
            int sdkVersion = Build.VERSION.SDK_INT;
            // The permission rationale check exists only from API 23, so older versions stop here.
            if (sdkVersion < Build.VERSION_CODES.M) return;
            String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            // This only logs when a rationale is due; no explanation is shown and export does not
            // start.
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                Log.d(tag, "requestPermissionLauncher: showPermissionRationale");
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                ImageDisplayActivity.superBackPressOnLoad(activity);
                break;
            case 2: {
                // Export images depending on Android version
                int sdkVersion = Build.VERSION.SDK_INT;
                // From Android 10 (Q), export needs no write permission. API 23 to 28 need it
                // granted at runtime, and below 23 it was granted at install.
                if (sdkVersion >= Build.VERSION_CODES.Q) {
                    activity.exportImage();
                } else if (sdkVersion >= Build.VERSION_CODES.M) {
                    String msg = "checkPermissionAndDownloadBitmap: " + sdkVersion;
                    String tag = ImageDisplayActivity.TAG;
                    Log.d(tag, msg);
                    // Checking first avoids a request when write access is already held; otherwise
                    // export waits for the permission result.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Log.d(tag, "checkPermissionAndDownloadBitmap: granted");
                        activity.exportImage();
                    } else {
                        activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Log.d(tag, "checkPermissionAndDownloadBitmap: launch");
                    }
                } else {
                    activity.exportImage();
                }
                break;
            }
            // Kind 3 calls the same method as kind 1.
            case 3:
                ImageDisplayActivity.superBackPressOnLoad(activity);
                break;
            default:
                // Any other kind, including 0, uses superBackPress instead of
                // superBackPressOnLoad.
                ImageDisplayActivity.superBackPress(activity);
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The style sets only the main background, and the other NativeTemplateStyle fields keep
        // their defaults.
        ColorDrawable background = new ColorDrawable(ContextCompat.getColor(activity, R.color.white));
        NativeTemplateStyle styles = new NativeTemplateStyle();
        styles.mainBackgroundColor = background;

        // Redraw TemplateView style
        ImageDisplayBinding binding = activity.binding;
        // The ad can arrive after the views are gone, so a null binding or template view drops the
        // ad without showing it.
        if (binding != null) {
            TemplateView templateView = binding.templateView;
            if (templateView != null) {
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            }
        }
    }

}
