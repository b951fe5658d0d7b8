/*
 * Glide target that takes a decoded bitmap and routes it by kind. Kind 0 puts it into a
 * CropActivity's crop view. Kind 1 saves it for an ImageDisplayActivity through a background task.
 * Any other kind stores it as the shared cropped bitmap and starts a background editor job for an
 * EditorFragment behind a wait dialog. Each branch casts target, so target must be the owner type
 * that matches its kind.
 */
package app.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.background.EditorFragment;
import app.callbacks.MultiTaskAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.editor.BackgroundWorker;
import app.media.PayloadHolder;
import app.results.ResultHandler;
import app.tasks.BitmapSavingTask;
import app.util.CropImageHelper;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrenix.ussuiet.CropActivity;
import com.velrenix.ussuiet.ImageDisplayActivity;
import com.velrenix.ussuiet.R;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {

    /**
     * Chooses the branch in both handleBitmap and onLoadCleared, and through that it fixes which
     * type target must be.
     */
    public final int kind;
    public final Object target;

    public BitmapLoadTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        handleBitmap(resource);
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
        // Only kind 0 logs here, and no view is reset for any kind when the load is cleared.
        switch (kind) {
            case 0:
                Log.d("CropActivity", "onLoadCleared: ");
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    public final void handleBitmap(Bitmap bitmap) {
        switch (kind) {
            case 0:
                try {
                    Log.d("CropActivity", "getImageFromUri.onResourceReady: " + bitmap.getWidth() + "X" + bitmap.getHeight());
                    CropActivity cropActivity = (CropActivity) target;
                    // The activity may close while Glide decodes, so the bitmap is set only while
                    // the binding exists and the activity is still live.
                    if (cropActivity.binding != null && !cropActivity.isFinishing()
                            && !cropActivity.isDestroyed()) {
                        cropActivity.binding.cropImageView.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    String message = "getImageFromUri.onResourceReady: Exception:" + e.getMessage();
                    Log.d("CropActivity", message);
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                }
                break;
            case 1: {
                Log.d(ImageDisplayActivity.TAG, "onResourceReady: ".concat("not null"));
                // A recycled bitmap cannot be drawn or compressed, so the save is skipped.
                if (!bitmap.isRecycled()) {
                    ImageDisplayActivity displayActivity = (ImageDisplayActivity) target;
                    if (displayActivity.binding != null) {
                        // The save runs through PayloadHolder, and its result is delivered to a
                        // ResultHandler that holds this target.
                        new PayloadHolder(13).submitTask(new BitmapSavingTask(bitmap, displayActivity), new ResultHandler(2, this));
                    }
                }
                break;
            }
            default: {
                // This is stored before the fragment checks, so the shared bitmap changes even
                // when the fragment is detached and no job starts.
                CropImageHelper.getInstance().croppedBitmap = bitmap;
                Fragment fragment = (EditorFragment) target;
                if (fragment.getContext() != null && fragment.getActivity() != null && fragment.isAdded()) {
                    // An indeterminate wait dialog that cannot be cancelled, handed to
                    // MultiTaskAdapter together with the fragment when the job is submitted.
                    Dialog dialog = ProgressDialog.show(fragment.getContext(), "", fragment.getResources().getString(R.string.wait), true);
                    dialog.setCancelable(false);
                    new PayloadHolder(13).submitTask(new BackgroundWorker(fragment, 1, null), new MultiTaskAdapter(fragment, 7, dialog));
                }
                break;
            }
        }
    }
}
