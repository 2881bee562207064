/*
 * Holds the StartActivity and the Dialog it belongs to. onClick dismisses that dialog and does
 * nothing else, so the activity receives no result from this button.
 */
package app.keyboard.core.dialog;

import android.app.Dialog;
import android.view.View;

import com.quavefen.keyboardforsamsung.keyboardUI.StartActivity;

/** "No" on the permission dialog: the dialog closes and nothing is requested. */
public final class PermissionNoClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public PermissionNoClickListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
