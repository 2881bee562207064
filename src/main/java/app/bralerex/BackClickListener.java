/*
 * Dismisses one dialog when its view is clicked. The fragment argument is not stored; only the
 * dialog is kept.
 */
package app.bralerex;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with on any click.
 */
public class BackClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public BackClickListener(ThemeFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
