/*
 * Forwards the click to ime.panelToggleListener, so the menu entry and the toolbar share one
 * behaviour. Unlike the other menu entries, it does not call popupClickListener first.
 */
package app.keyboard;

import android.view.View;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

/**
 * Menu "Voice": opens the voice input panel, as the toolbar's voice button does.
 */
public class VoiceListener implements View.OnClickListener {

    public final SimpleIME ime;

    public VoiceListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.panelToggleListener.onClick(v);
    }
}
