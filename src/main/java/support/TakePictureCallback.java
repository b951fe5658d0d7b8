/*
 * Routes a camera result by kind: any kind other than 14 only logs. Kind 14 treats target as the
 * background fragment. When the result is Boolean true, Glide loads that fragment's cameraImageUri
 * into the editor's background image. The photo is read from the URI the fragment prepared,
 * because the TakePicture result carries only success.
 */
package support;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.velrenix.ussuiet.MyApp;

import app.background.BackgroundLocalFragment;
import app.background.EditorFragment;

/**
 * The app's merged result callback of its TakePicture launchers (kind picks the use). Kind 12:
 * CropActivity's launcher, registered but never launched (the cropper's own source dialog takes
 * pictures), so it only logs. Kind 14: the background tool's camera; when a photo was taken, it
 * is loaded from cameraImageUri into the editor's background.
 */
public final class TakePictureCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public TakePictureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind != 14) {
            Log.d("CropActivity", "takePicture result: " + result);
            return;
        }
        BackgroundLocalFragment fragment = (BackgroundLocalFragment) target;
        EditorFragment editorFragment = fragment.editorFragment;
        // Boolean.TRUE.equals is false for a null or non-Boolean result. The editor checks skip
        // the load when the editor fragment or its view binding is gone.
        if (Boolean.TRUE.equals(result) && editorFragment != null && editorFragment.binding != null) {
            Glide.with(MyApp.getInstance()).load(fragment.cameraImageUri).into(editorFragment.binding.backgroundImage);
        }
    }
}
