/*
 * Static popup state. dismiss closes the keyboard view's preview and clears isShowing, and it
 * needs SimpleIME.keyboardView to be set already.
 */
package app.device;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

/**
 * Tracks the keyboard's popup so a key release, on the keyboard or a hardware key, can close it.
 */
public class PopupHelper {

    public static boolean isShowing;

    public static void dismiss() {
        SimpleIME.keyboardView.dismissPreview();
        isShowing = false;
    }
}
