/*
 * Flips the word-suggestion checkbox on the settings fragment when clicked. It stores the new
 * state as "suggestionEnable" and sets KeyboardSettings.suggestionEnabled to match, reading both
 * from the checkbox.
 */
package app.bralerex;

import android.content.SharedPreferences;
import android.view.View;

import app.device.KeyboardSettings;

import kotlin.jvm.internal.Intrinsics;

public class SuggestionToggleClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    public SuggestionToggleClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsFragment this_apply = this.owner;
        // Checks only the owner reference; the clicked view argument is not used.
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        // Inverts the checkbox, so a checked box ends up false and is saved as false.
        if (this_apply.suggestionBox.isChecked()) {
            this_apply.suggestionBox.setChecked(false);
        } else {
            this_apply.suggestionBox.setChecked(true);
        }
        SharedPreferences.Editor checked = this_apply.prefsEditor;
        Intrinsics.checkNotNull(checked);
        checked.putBoolean("suggestionEnable", this_apply.suggestionBox.isChecked());
        SharedPreferences.Editor toggleDates = this_apply.prefsEditor;
        Intrinsics.checkNotNull(toggleDates);
        // Synchronous commit, so the preference is persisted before the static flag changes.
        toggleDates.commit();
        KeyboardSettings.suggestionEnabled = this_apply.suggestionBox.isChecked();
    }

}
