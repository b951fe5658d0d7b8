package d2;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.velrenix.ussuiet.MyApp;

import app.background.BackgroundLocalFragment;
import app.background.EditorFragment;

/**
 * The app's merged result callback (kind picks the use). Kind 14: the camera's TakePicture result
 * of the background tool; when a photo was taken, it is loaded from cameraImageUri into the
 * editor's background.
 */
public final class f_2 implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            default:
                BackgroundLocalFragment fragment = (BackgroundLocalFragment) target;
                EditorFragment editorFragment = fragment.editorFragment;
                if (Boolean.TRUE.equals(result) && editorFragment != null && editorFragment.binding != null) {
                    Glide.with(MyApp.getInstance()).load(fragment.cameraImageUri).into(editorFragment.binding.backgroundImage);
                }
                break;
        }
    }
}
