package support;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 12: the result callback of CropActivity's TakePicture launcher. That launcher is registered
 * but never launched (the cropper's own source dialog takes pictures), so it only logs.
 */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        Log.d("CropActivity", "takePicture result: " + result);
    }
}
