/*
 * Click handler that dismisses the activity's consent dialog and then calls finishAffinity, which
 * closes this activity and the ones below it in the task that share its affinity. If no consent
 * dialog is set, the not-null check throws before anything closes.
 */
package app.consent;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.quavefen.keyboardforsamsung.keyboardUI.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppCompatDialog consentDialog = activity.consentDialog;
        Intrinsics.checkNotNull(consentDialog);
        consentDialog.dismiss();
        activity.finishAffinity();
    }

    public ExitAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
