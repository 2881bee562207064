/*
 * Dialog button listener that only dismisses the dialog it is attached to; the activity argument
 * is accepted but not stored.
 */
package app.consent;

import android.content.DialogInterface;

import com.quavefen.keyboardforsamsung.keyboardUI.HomeActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissClickListener(HomeActivity activity) {
    }
}
