/*
 * Runnable with the same logic as OneStepFirstRunChecker: if no permissions are missing and
 * "firstrun" is true or unset, it commits false at once. If the activity's prefs field is null
 * when the flag is read, the not-null check throws.
 */
package app.consent;

import android.content.SharedPreferences;

import com.quavefen.keyboardforsamsung.keyboardUI.OneStepActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OneStepFirstRunWriter implements Runnable {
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

    public OneStepFirstRunWriter(OneStepActivity activity) {
        this.activity = activity;
    }
}
