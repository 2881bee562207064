/*
 * Flips the auto-capitalize checkbox on the settings fragment when clicked, then stores the new
 * state under "capsEnable" and copies it into the static KeyboardSettings.autoCapsEnabled flag.
 * The stored value and the flag are both read back from the checkbox after the flip, so all three
 * agree.
 */
package app.bralerex;

import android.content.SharedPreferences;
import android.view.View;

import app.device.KeyboardSettings;

import kotlin.jvm.internal.Intrinsics;

public final class CapsToggleClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    public CapsToggleClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Inverts the current state, so each click changes the setting.
        if (this.owner.autoCapitalizeBox.isChecked()) {
            this.owner.autoCapitalizeBox.setChecked(false);
        } else {
            this.owner.autoCapitalizeBox.setChecked(true);
        }

        SharedPreferences.Editor prefsEditor = this.owner.prefsEditor;
        // Throws a NullPointerException if the owner has no editor yet, before anything is saved.
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.putBoolean("capsEnable", this.owner.autoCapitalizeBox.isChecked());
        SharedPreferences.Editor prefsEditor2 = this.owner.prefsEditor;
        Intrinsics.checkNotNull(prefsEditor2);
        // commit writes synchronously, so the preference is stored before the in-memory flag below
        // changes.
        prefsEditor2.commit();
        KeyboardSettings.autoCapsEnabled = this.owner.autoCapitalizeBox.isChecked();

    }
}
