/*
 * Flips the vibration checkbox on the settings fragment on each click. The new state is saved
 * under "vibEnable" and copied to KeyboardSettings.vibrationEnabled, both read from the checkbox
 * after the flip.
 */
package app.bralerex;

import android.content.SharedPreferences;
import android.view.View;

import app.device.KeyboardSettings;

import kotlin.jvm.internal.Intrinsics;

public final class VibrationToggleClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    public VibrationToggleClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The branch inverts the box, so each click toggles vibration.
        if (this.owner.vibrateBox.isChecked()) {
            this.owner.vibrateBox.setChecked(false);
        } else {
            this.owner.vibrateBox.setChecked(true);
        }

        SharedPreferences.Editor prefsEditor = this.owner.prefsEditor;
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.putBoolean("vibEnable", this.owner.vibrateBox.isChecked());
        SharedPreferences.Editor prefsEditor2 = this.owner.prefsEditor;
        Intrinsics.checkNotNull(prefsEditor2);
        // commit writes synchronously; the static flag below is set only after it returns.
        prefsEditor2.commit();
        KeyboardSettings.vibrationEnabled = this.owner.vibrateBox.isChecked();
    }
}
