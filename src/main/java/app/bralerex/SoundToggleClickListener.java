/*
 * Flips the key-sound checkbox on the settings fragment when clicked. The new state is saved under
 * "soundEnable" and copied to KeyboardSettings.soundEnabled, both taken from the checkbox after
 * the flip.
 */
package app.bralerex;

import android.content.SharedPreferences;
import android.view.View;

import app.device.KeyboardSettings;

import kotlin.jvm.internal.Intrinsics;

public final class SoundToggleClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    public SoundToggleClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Inverts the box, so the value saved below is the opposite of what was shown before the
        // click.
        if (this.owner.soundKeyBox.isChecked()) {
            this.owner.soundKeyBox.setChecked(false);
        } else {
            this.owner.soundKeyBox.setChecked(true);
        }

        SharedPreferences.Editor prefsEditor = this.owner.prefsEditor;
        // Fails with a NullPointerException if the owner's preferences editor was never set.
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.putBoolean("soundEnable", this.owner.soundKeyBox.isChecked());
        SharedPreferences.Editor prefsEditor2 = this.owner.prefsEditor;
        Intrinsics.checkNotNull(prefsEditor2);
        prefsEditor2.commit();
        // Updates the live keyboard flag only after the synchronous commit above.
        KeyboardSettings.soundEnabled = this.owner.soundKeyBox.isChecked();
    }
}
