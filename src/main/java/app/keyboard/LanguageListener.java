/*
 * Clears bannerShown, lets SimpleIME toggle its language list, then empties the menu layout.
 */
package app.keyboard;

import android.view.View;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

/**
 * Menu "Language": shows or hides the keyboard's language list in place of the menu.
 */
public class LanguageListener implements View.OnClickListener {

    public final SimpleIME ime;

    public LanguageListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.bannerShown = false;
        ime.toggleLanguageList();
        // Emptied after the toggle, so the menu's views are gone whichever way the list switched.
        ime.customMenuLayout.removeAllViews();
    }
}
