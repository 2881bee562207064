/*
 * Dialog button handler that opens a vendor-specific permission editor screen for this app,
 * passing the app's package name as an extra, and then dismisses the dialog. It serves as the
 * allow button of the follow-up dialog built by BackgroundPermissionClickListener.
 */
package app.consent;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.quavefen.keyboardforsamsung.keyboardUI.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public class PermissionEditorClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeActivity activity = PermissionEditorClickListener.this.activity;
        HomeActivity homeActivity = activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // If building or starting the intent throws, for example when no such activity exists on
        // the device, a short toast is shown instead. The dialog is dismissed in both cases.
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "Can't perform action", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    public PermissionEditorClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
