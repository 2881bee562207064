package app.consent;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import b.i.c.a_2;

import com.quavefen.keyboardforsamsung.keyboardUI.StartActivity;

import f.e.a.b_2;

public final class StartPermissionClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        b_2.d(v, "v");
        // All five checks must return 0 to schedule the delayed first-run update. The Handler
        // binds to the clicking thread's looper, so the update runs on the UI thread. Otherwise
        // the missing permissions are requested.
        if (a_2.a(activity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && a_2.a(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && a_2.a(activity.getApplicationContext(), "android.permission.RECORD_AUDIO") == 0 && a_2.a(activity.getApplicationContext(), "android.permission.READ_CONTACTS") == 0 && a_2.a(activity.getApplicationContext(), "android.permission.WRITE_CONTACTS") == 0) {
            new Handler().postDelayed(new StartActivityFirstRunChecker(activity), 3000L);
        } else {
            activity.requestMissingPermissions();
        }

        // The dialog closes on both branches.
        this.dialog.dismiss();
    }

    public StartPermissionClickListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
