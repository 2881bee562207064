package app.consent;

import android.view.View;

import b.b.c.s;

import com.quavefen.keyboardforsamsung.keyboardUI.HomeActivity;

import f.e.a.b_2;

/**
 * Handles declining consent. The dialog is dismissed first, then finishAffinity finishes this
 * activity and those below it in the task.
 */
public final class ExitAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public void onClick(View view) {
        b_2.d(view, "view");
        s consentDialog = activity.consentDialog;
        b_2.b(consentDialog);
        consentDialog.dismiss();
        activity.finishAffinity();
    }

    public ExitAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
