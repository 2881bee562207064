/*
 * Flips the key-preview popup checkbox on the settings fragment on each click. It saves the result
 * as "prevEnable" and mirrors it into KeyboardSettings.keyPopupEnabled, reading both values from
 * the checkbox after it changes.
 */
package app.bralerex;

import android.content.SharedPreferences;
import android.view.View;

import app.device.KeyboardSettings;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewToggleClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    public PreviewToggleClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A checked box becomes unchecked and an unchecked box becomes checked.
        if (this.owner.popupKeyBox.isChecked()) {
            this.owner.popupKeyBox.setChecked(false);
        } else {
            this.owner.popupKeyBox.setChecked(true);
        }

        SharedPreferences.Editor prefsEditor = this.owner.prefsEditor;
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.putBoolean("prevEnable", this.owner.popupKeyBox.isChecked());
        SharedPreferences.Editor prefsEditor2 = this.owner.prefsEditor;
        Intrinsics.checkNotNull(prefsEditor2);
        // commit blocks until the write finishes and happens before the static flag is updated.
        prefsEditor2.commit();
        KeyboardSettings.keyPopupEnabled = this.owner.popupKeyBox.isChecked();
    }
}
