/*
 * Dialog button listener that only dismisses the dialog; kind is stored, but every value leads to
 * the same dismiss.
 */
package app.main;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default: {
                dialog.dismiss();
                break;
            }
        }

    }
}
