/*
 * Click handler for the dialog's postpone buttons. It pushes the next prompt back by a number of
 * days chosen by kind, then dismisses the dialog.
 */
package app.util;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class RemindLaterListener implements View.OnClickListener {
    public final int kind;
    public final SharedPreferences preferences;
    public final Dialog dialog;

    public RemindLaterListener(SharedPreferences pref, Dialog dlg, int kind) {
        this.kind = kind;
        preferences = pref;
        dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AppRater.postponeRating(preferences, 1);
                dialog.dismiss();
                break;
            default:
                AppRater.postponeRating(preferences, 5);
                dialog.dismiss();
                break;
        }

    }
}
