/*
 * Work for EditorActivity chosen by kind. Kind 0 places the activity's editor fragment into the
 * container view under the tag EditorFragment. Any other kind starts a background thread for the
 * first asset in the suits folder.
 */
package app.main;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.background.EditorFragment;
import com.velrenix.ussuiet.EditorActivity;

import java.io.IOException;

public final class EditorRunnable implements Runnable {

    public final int kind;
    public final EditorActivity activity;

    public EditorRunnable(EditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EditorFragment editorFragment = activity.editorFragment;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                int containerViewId = ((FrameLayout) activity.binding.third).getId();
                Fragment fragment = editorFragment;
                String tag = "EditorFragment";
                // Mirrors FragmentTransaction's rule that the container id must be non-zero, and
                // fails before replace is called.
                if (containerViewId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                fragmentTransaction.replace(containerViewId, fragment, tag);
                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state, but the change can be lost if that state is restored.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            default:
                try {
                    String firstSuit = "file:///android_asset/suits/" + activity.getAssets().list("suits")[0];
                    // A one-element array, so the job holds a reference to the flag, which starts
                    // as true.
                    final boolean[] videoProcessed = { true };
                    new Thread(new app.tasks.BackgroundJob(activity, videoProcessed, firstSuit, 1)).start();
                } catch (IOException e) {
                    // An IOException from listing the assets is rethrown unchecked, which ends
                    // this run with an error.
                    throw new RuntimeException(e);
                } catch (Exception e2) {}
                break;
        }
    }
}
