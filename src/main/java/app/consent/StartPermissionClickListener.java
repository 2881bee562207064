/*
 * Handles the confirm click on StartActivity's permission dialog. It checks five runtime
 * permissions against the application context. When all are granted, it posts
 * StartActivityFirstRunChecker to run after a delay; otherwise it asks the activity to request the
 * missing ones. The dialog passed to the constructor is dismissed in both cases.
 */
package app.consent;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavefen.keyboardforsamsung.keyboardUI.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartPermissionClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // All five permissions must be granted to schedule the delayed first-run update. The Handler
        // binds to the clicking thread's looper, so the update runs on the UI thread. Otherwise
        // the missing permissions are requested.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            // The delay is 3000 ms, and the posted runnable checks the permissions again itself
            // when it fires.
            new Handler().postDelayed(new StartActivityFirstRunChecker(activity), 3000L);
        } else {
            activity.requestMissingPermissions();
        }

        // Dismissal comes after the branch, so it happens whether or not permissions are being
        // requested.
        this.dialog.dismiss();
    }

    public StartPermissionClickListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
