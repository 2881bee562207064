/*
 * Clears bannerShown and sets isShiftActive and isPanelOpen. It then hides and empties the menu
 * layout before swapping the keyboard view's keyboard, so the menu never overlaps the pad.
 */
package app.keyboard;

import android.view.View;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

import app.util.ViewUtils;

/**
 * Menu "Edit": closes the menu and puts the text-edit pad (cursor, selection and clipboard keys)
 * on the keyboard view; its close key brings the letters back.
 */
public class EditListener implements View.OnClickListener {

    public final SimpleIME ime;

    public EditListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.bannerShown = false;
        ime.customMenuLayout.setVisibility(View.GONE);
        ime.customMenuLayout.removeAllViews();
        ime.isShiftActive = true;
        ime.isPanelOpen = true;
        // A new ScaledKeyboard is built on every click, sized by ime.keyboardHeight.
        SimpleIME.keyboardView.setKeyboard(new ScaledKeyboard(ime, R.xml.edit_querty, ime.keyboardHeight, 1));
        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
        // The view is made visible before the fade-in starts, so the animation can be seen.
        ViewUtils.startAnimation(ime, R.anim.fadein, SimpleIME.keyboardView);
    }
}
