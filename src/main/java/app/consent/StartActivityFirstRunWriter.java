/*
 * Same check-and-commit as StartActivityFirstRunChecker, but posted by
 * StartPermissionDialogListener. Permissions are checked again when it runs, so a permission
 * revoked during the 3 s delay leaves "firstrun" unchanged. A null result from getPrefs makes the
 * check throw.
 */
package app.consent;

import android.content.SharedPreferences;

import com.quavefen.keyboardforsamsung.keyboardUI.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityFirstRunWriter implements Runnable {
    public final StartActivity activity;

    @Override
    public void run() {
        SharedPreferences preferences;
        if (!activity.hasMissingPermissions()) {
            preferences = activity.getPrefs();
            Intrinsics.checkNotNull(preferences);
            if (preferences.getBoolean("firstrun", true)) {
                preferences = activity.getPrefs();
                Intrinsics.checkNotNull(preferences);
                preferences.edit().putBoolean("firstrun", false).commit();
                return;
            }
        }
    }

    public StartActivityFirstRunWriter(StartActivity activity) {
        this.activity = activity;
    }
}
