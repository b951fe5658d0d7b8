package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Kind 1: the update button of the forced-update dialog opens the app's store page.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public DialogActionListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other kind ignores the click, and which button was pressed is never checked.
        if (kind == 1) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}
