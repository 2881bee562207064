/*
 * Same permission gate as StartPermissionClickListener, but the runnable it posts on success is
 * StartActivityFirstRunWriter. A click checks external storage read and write, audio recording,
 * and contacts read and write. If all five are granted, the first-run update is scheduled;
 * otherwise requestMissingPermissions is called on StartActivity. The dialog given at construction
 * is dismissed after either branch.
 */
package app.consent;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavefen.keyboardforsamsung.keyboardUI.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartPermissionDialogListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each of the five permissions must be granted before the first-run update is posted 3 s
        // later on this thread's looper. If any differs, the activity requests the missing permissions
        // instead.
        if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(new StartActivityFirstRunWriter(this.activity), 3000L);
        } else {
            // This branch schedules nothing here, so any follow-up after the request depends on
            // the activity.
            this.activity.requestMissingPermissions();
        }

        // Runs after either branch, so the dialog closes even while the permission request is
        // still pending.
        this.dialog.dismiss();
    }

    public StartPermissionDialogListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
