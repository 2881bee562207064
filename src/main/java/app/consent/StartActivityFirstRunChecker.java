/*
 * Runnable that StartPermissionClickListener posts 3 s after a click. If the activity reports no
 * missing permissions and "firstrun" is true or unset, it commits false. getPrefs must return
 * non-null, or the check throws; the early return only ends the method where it would end anyway.
 */
package app.consent;

import android.content.SharedPreferences;

import com.quavefen.keyboardforsamsung.keyboardUI.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityFirstRunChecker implements Runnable {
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

    public StartActivityFirstRunChecker(StartActivity activity) {
        this.activity = activity;
    }
}
