/*
 * Runnable that clears the "firstrun" flag in the activity's prefs once hasMissingPermissions
 * reports that none are missing. An unset flag counts as true, so the first qualifying run commits
 * false; later runs, or runs with permissions still missing, change nothing.
 */
package app.consent;

import android.content.SharedPreferences;

import com.quavefen.keyboardforsamsung.keyboardUI.OneStepActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OneStepFirstRunChecker implements Runnable {
    public final OneStepActivity activity;

    @Override
    public void run() {
        if (!activity.hasMissingPermissions()) {
            SharedPreferences preferences = activity.prefs;
            Intrinsics.checkNotNull(preferences);
            if (preferences.getBoolean("firstrun", true)) {
                preferences = activity.prefs;
                Intrinsics.checkNotNull(preferences);
                preferences.edit().putBoolean("firstrun", false).commit();
            }
        }
    }

    public OneStepFirstRunChecker(OneStepActivity activity) {
        this.activity = activity;
    }
}
