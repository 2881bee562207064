/*
 * Closes the menu through popupClickListener and sets SimpleIME.openSettingsTab to true before
 * starting MainActivityWithFragment. It differs from the Theme entry only in that flag.
 */
package app.keyboard;

import android.content.Intent;
import android.view.View;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;
import com.quavefen.keyboardforsamsung.keyboardUI.MainActivityWithFragment;

/**
 * Menu "Settings": closes the menu and opens the app on its Settings tab.
 */
public class SettingsListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SettingsListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.popupClickListener.onClick(v);
        SimpleIME.openSettingsTab = true;
        // NEW_TASK is required because the start comes from a service context.
        ime.startActivity(new Intent(ime, MainActivityWithFragment.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
