/*
 * Click handler for CreationActivity navigation. Kind 0 goes back, finishes any editor held in
 * EditorActivity.instance and starts MainActivity, while every other kind only goes back.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.ClickCallback;
import com.velrenix.ussuiet.CreationActivity;
import com.velrenix.ussuiet.EditorActivity;
import com.velrenix.ussuiet.MainActivity;

public final class CreationNavClickListener implements ClickCallback {
    public final int kind;
    public final CreationActivity activity;

    public CreationNavClickListener(CreationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.onBackPressed();
                // Static reference to the editor; when it is null, only the back press and the
                // start of MainActivity happen.
                Activity editor = EditorActivity.instance;

                if (editor != null) {
                    editor.finish();
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            }
            default: {
                activity.onBackPressed();
                break;
            }
        }
    }
}
