package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import app.keyboard.ScaledKeyboard;
import app.device.ActionCallback;
import app.device.KeyboardSettings;
import app.device.PopupHelper;
import app.device.VibratorHelper;
import app.ui.ViewUtils;
import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.keyboardUI.SearchActivity;
import java.util.Comparator;
import java.util.List;

/**
 * Input method service that drives the custom keyboard view. The view, overlay and current service
 * are kept in static fields, so the most recently constructed service and its view are the ones
 * other classes reach.
 */
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
        RecognitionListener, ActionCallback, SpellCheckerSession.SpellCheckerSessionListener {

    public static MyKeyboardView keyboardView;
    public static FrameLayout overlayFrame;
    public static InputMethodService currentService;
    public static boolean shiftActive;
    public static boolean isInitialized = true;
    public Drawable keyPressedBackground;
    public Drawable spaceIcon;
    public Drawable backspaceIcon;
    public SharedPreferences.Editor prefsEditor;
    public Drawable enterIcon;

    public RelativeLayout candidateLayout;
    public boolean autoCapitalize = false;
    public boolean capsEnabled = false;
    public boolean capsEnabled2 = false;
    public VibratorHelper hapticHelper;
    public AudioManager audioManager;
    public RelativeLayout keyboardContainer;
    public LinearLayout auxPanel;
    public ListView candidateList;

    public class LengthComparator implements Comparator {
        // Shorter strings first, equal lengths in natural order
        @Override
        public int compare(Object obj, Object obj2) {
            // Both arguments must be Strings; anything else throws ClassCastException. For
            // example, "ab" sorts before "abc", and "ab" before "ac".
            String str = (String) obj;
            String str2 = (String) obj2;
            return str.length() > str2.length() ? 1 : str.length() < str2.length() ? -1 : str.compareTo(str2);
        }
    }

    public GridView emojiGrid = null;

    public int candidateIndex = 0;

    public StringBuilder composingText2 = new StringBuilder();
    public LinearLayout candidateBar;
    public RelativeLayout customMenuLayout;
    public ScaledKeyboard currentKeyboard;
    public long lastKeyTime = -1L;
    public long lastKeyTime2;
    public SharedPreferences preferences;
    public boolean capsLocked = false;


    public boolean bannerShown = false;
    public boolean isKeyboardEnabled = true;

    public View rootView;

    public String lastWord = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4, 66, 67 and 62 are the platform key codes for Back, Enter, Delete and Space.
        if (keyCode != 4) {
            boolean handled = false;
            // Enter is never consumed here, so the editor or the system handles it.
            if (keyCode == 66) {
                return false;
            }
            if (keyCode != 67) {
                // Alt+Space types the word "android"
                if (keyCode == 62 && (event.getMetaState() & 2) != 0) {
                    InputConnection inputConnection = getCurrentInputConnection();
                    if (inputConnection != null) {
                        inputConnection.clearMetaKeyStates(2);
                        sendKey(29);
                        sendKey(42);
                        sendKey(32);
                        sendKey(46);
                        sendKey(43);
                        sendKey(37);
                        sendKey(32);
                        return true;
                    }
                }
                if (this.isKeyboardEnabled) {
                    // Feeds the key into the tracked meta state and reads the combined state, so a
                    // latched Shift or Alt affects the character produced.
                    int unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(this.lastKeyTime2 = MetaKeyKeyListener.handleKeyDown(this.lastKeyTime2,
                            keyCode, event)));
                    // Clears one-shot meta states after a character, so a single Shift tap applies
                    // to one key only. Locked states stay set.
                    this.lastKeyTime2 = MetaKeyKeyListener.adjustMetaAfterKeypress(this.lastKeyTime2);
                    InputConnection inputConnection = getCurrentInputConnection();
                    if (unicodeChar != 0 && inputConnection != null) {
                        // The high bit marks a combining accent (dead key). Masking it off leaves
                        // the accent character itself.
                        if ((0x80000000 & unicodeChar) != 0) {
                            unicodeChar &= 0x7fffffff;
                        }
                        // Combine with a pending dead key where possible
                        if (this.composingText2.length() > 0) {
                            StringBuilder composing = this.composingText2;
                            // getDeadChar returns the composed character, or 0 if the pair does
                            // not combine. For example, a pending grave accent followed by 'a'
                            // gives 'à', and the accent is dropped from the buffer.
                            int deadChar = KeyEvent.getDeadChar(composing.charAt(composing.length() - 1), unicodeChar);
                            if (deadChar != 0) {
                                StringBuilder composingText = this.composingText2;
                                composingText.setLength(composingText.length() - 1);
                                unicodeChar = deadChar;
                            }
                        }
                        onKey(unicodeChar, null);
                        handled = true;
                    }
                    // Unmapped keys, or keys with no input connection, fall through to the default
                    // handling.
                    if (handled) {
                        return true;
                    }
                }
            } else if (this.composingText2.length() > 0) {
                // While text is being composed, Delete goes through onKey so the composing buffer
                // shrinks. With an empty buffer, Delete falls through to the default handling.
                onKey(-5, null);
                return true;
            }
        } else if (event.getRepeatCount() == 0) {
            KeyboardView view = keyboardView;
            if (view != null && view.handleBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing Back while the search screen is active in search mode forwards the press to
        // that screen.
        if (SearchActivity.activeInstance != null && event.getKeyCode() == 4
                && (event.getAction() != 0 || event.getRepeatCount() != 0) && event.getAction() == 1 && KeyboardSettings.searchMode) {
            SearchActivity.activeInstance.onBackPressed();
        }
        if (PopupHelper.isShowing) {
            PopupHelper.dismiss();
        }
        // Every key release resets lastWord, whatever key it was.
        this.lastWord = "";
        if (this.isKeyboardEnabled) {
            // Must stay in step with handleKeyDown in onKeyDown, under the same isKeyboardEnabled
            // condition, or the meta state gets out of sync.
            this.lastKeyTime2 = MetaKeyKeyListener.handleKeyUp(this.lastKeyTime2, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPress(int primaryCode) {
        if (KeyboardSettings.soundEnabled) {
            if (KeyboardSettings.keyPopupEnabled && isInitialized) {
                // The built-in preview is switched off because the view shows its own popup
                // through showKeyPopup.
                keyboardView.setPreviewEnabled(false);
                MyKeyboardView view = keyboardView;
                // Special and icon keys get no popup
                if (primaryCode != -1 && primaryCode != -5 && primaryCode != -978903 && primaryCode != -4 && primaryCode != 32
                        && primaryCode != -2830 && primaryCode != -2831 && primaryCode != -6002 && primaryCode != -6003
                        && primaryCode != -1762 && primaryCode != -1763 && primaryCode != -1764 && primaryCode != -1765
                        && primaryCode != -97890 && primaryCode != -9789001 && primaryCode != -972550 && primaryCode != -978901
                        && primaryCode != -978902 && primaryCode != -9789020 && primaryCode != -99255 && primaryCode != -97255
                        && primaryCode != -2250 && primaryCode != -2251 && primaryCode != -2252 && primaryCode != -2264
                        && primaryCode != -2253 && primaryCode != -2254 && primaryCode != -2255 && primaryCode != -2256
                        && primaryCode != -2257 && primaryCode != -2258 && primaryCode != -2259 && primaryCode != -2260
                        && primaryCode != -2261 && primaryCode != -2262 && primaryCode != -2263) {
                    List<Keyboard.Key> keys = view.keyList;
                    if (keys != null) {
                        try {
                            for (Keyboard.Key key : keys) {
                                // Only each key's first code is compared. Every key sharing that
                                // code gets a popup.
                                if (key.codes[0] == primaryCode) {
                                    view.showKeyPopup(key);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                keyboardView.setPreviewEnabled(false);
            }
            if (KeyboardSettings.soundEnabled) {
                // Picks the platform key-click sound: Space 6, Delete 7, Done 8, and the standard
                // click 5 for everything else.
                this.audioManager.playSoundEffect(primaryCode != 32 ? primaryCode != -5 ? primaryCode != -4 ? 5 : 8 : 7 : 6,
                        KeyboardSettings.soundVolume);
            }
        }
        if (KeyboardSettings.vibrationEnabled) {
            // lastKeyTime is used as the vibration length in milliseconds. It starts at -1, which
            // selects the haptic-feedback path.
            long duration = this.lastKeyTime;
            // A negative duration falls back to the view's haptic feedback
            if (duration < 0L) {
                KeyboardView view = keyboardView;
                if (view != null) {
                    // Virtual-key haptic feedback, with flag 2 so it plays even if the system
                    // haptic setting is off.
                    view.performHapticFeedback(3, 2);
                }
            } else {
                VibratorHelper vibratorHelper = this.hapticHelper;
                if (vibratorHelper != null) {
                    vibratorHelper.vibrator.vibrate(duration);
                }
            }
        }
    }

    public void toggleLanguageList() {
        // For the listed language indices the second-layout button is hidden. Once hidden, it
        // stays hidden on later calls.
        if (KeyboardSettings.languageIndex == 3 || KeyboardSettings.languageIndex == 13 || KeyboardSettings.languageIndex == 17 || KeyboardSettings.languageIndex == 21 || KeyboardSettings.languageIndex == 22 || KeyboardSettings.languageIndex == 23 || KeyboardSettings.languageIndex == 27 || KeyboardSettings.languageIndex == 32 || KeyboardSettings.languageIndex == 37 || KeyboardSettings.languageIndex == 41 || KeyboardSettings.languageIndex == 42 || KeyboardSettings.languageIndex == 43 || KeyboardSettings.languageIndex == 44 || KeyboardSettings.languageIndex == 45 || this.rootView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == 8) {
            this.rootView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(8);
        }
        this.candidateList = (ListView) this.rootView.findViewById(R.id.keyboardlang);
        this.capsEnabled2 = false;
        if (KeyboardSettings.languageAdapter != null) {
            this.candidateList.setAdapter(KeyboardSettings.languageAdapter);
        }
        try {
            if (this.capsLocked) {
                this.autoCapitalize = true;
                this.capsEnabled = true;
            } else {
                // Throws when the field is empty or has no input connection. The catch then
                // selects the auto-caps keyboard, so a new field starts capitalised.
                char c = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                if (Character.isLetter(c) && Character.isUpperCase(c) && KeyboardSettings.autoCapsEnabled) {
                    this.capsEnabled = false;
                    this.autoCapitalize = false;
                    // An uppercase letter before the cursor triggers a Shift press through onKey,
                    // using a code array filled with -1.
                    onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                }
            }
        } catch (Exception unused) {
            if (!this.capsLocked) {
                this.autoCapitalize = true;
                this.capsEnabled = false;
                setAutoCapsKeyboard();
            }
        }
        if (this.customMenuLayout.getVisibility() == 0) {
            this.customMenuLayout.setVisibility(8);
        }
        // Acts as a toggle: if the panel is already showing, it is hidden, the keyboard is shown
        // again, and the method stops here.
        if (this.auxPanel.getVisibility() != 8) {
            this.auxPanel.setVisibility(8);
            keyboardView.setVisibility(0);
            return;
        }
        int style = KeyboardSettings.keyboardStyle;
        try {
            this.auxPanel.setVisibility(0);
            overlayFrame.setVisibility(8);
            this.auxPanel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
            keyboardView.setVisibility(8);
            this.keyboardContainer.removeView(this.emojiGrid);
            this.candidateBar.setVisibility(8);
            this.autoCapitalize = false;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each new instance replaces the static currentService reference.
     */
    public SimpleIME() {
        currentService = this;
    }

    public void setShiftedKeyboard() {
        shiftActive = true;
        this.autoCapitalize = false;
        // layoutMode must be 0 to 4 and languageIndex must be a valid index into the chosen array.
        // Any other mode keeps the previous currentKeyboard and does not give the view a new one.
        if (KeyboardSettings.layoutMode == 0) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnLayoutsMode0[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 1) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnLayoutsMode1[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 2) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnLayouts[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 3) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnFallbackLayouts[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 4) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnDefaultLayouts[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        }
        // A new ScaledKeyboard rebuilds its keys from the layout resource, so the custom icons
        // must be applied again after every switch.
        for (Keyboard.Key key : this.currentKeyboard.getKeys()) {
            try {
                int parseInt = Integer.parseInt(String.valueOf(key.codes[0]));
                if (parseInt == -978903) {
                    key.icon = this.keyPressedBackground;
                } else if (parseInt == -2264) {
                    key.icon = this.backspaceIcon;
                } else if (parseInt != -1) {
                    if (parseInt != 32) {
                        if (parseInt == -5) {
                            key.icon = this.backspaceIcon;
                        } else if (parseInt == -4) {
                            key.icon = this.enterIcon;
                        }
                    } else {
                        key.icon = this.spaceIcon;
                    }
                } else {
                    // Finding the Shift key confirms the shifted state.
                    shiftActive = true;
                    key.icon = this.keyPressedBackground;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    /**
     * Same selection rules as setShiftedKeyboard, but it loads the unshifted layout sets and
     * clears shiftActive.
     */
    public final void setUnshiftedKeyboard() {
        shiftActive = false;
        if (KeyboardSettings.layoutMode == 0) {
            this.currentKeyboard = new ScaledKeyboard(this, this.keyboardLayouts[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 1) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwerty3KeyLayouts[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 2) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsPrimary[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 3) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsSecondary[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 4) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsTertiary[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        }
        for (Keyboard.Key key : this.currentKeyboard.getKeys()) {
            try {
                int parseInt = Integer.parseInt(String.valueOf(key.codes[0]));
                if (parseInt == -978903) {
                    key.icon = this.keyPressedBackground;
                } else if (parseInt == -2264) {
                    key.icon = this.backspaceIcon;
                } else if (parseInt != -1) {
                    if (parseInt != 32) {
                        if (parseInt == -5) {
                            key.icon = this.backspaceIcon;
                        } else if (parseInt == -4) {
                            key.icon = this.enterIcon;
                        }
                    } else {
                        key.icon = this.spaceIcon;
                    }
                } else {
                    shiftActive = false;
                    key.icon = this.keyPressedBackground;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Runs after the icon loop so the Shift key's final appearance reflects the cleared state.
        refreshShiftKey();
        keyboardView.invalidateAllKeys();
    }

    /**
     * Loads the caps layout sets but leaves shiftActive false. This marks the keyboard as
     * automatically capitalised rather than explicitly shifted.
     */
    public final void setAutoCapsKeyboard() {
        shiftActive = false;
        if (KeyboardSettings.layoutMode == 0) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsLayouts[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 1) {
            this.currentKeyboard = new ScaledKeyboard(this, this.layoutResIds[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 2) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsLayoutsMode2[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 3) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsLayoutsMode3[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 4) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsLayoutsMode4[KeyboardSettings.languageIndex], this.candidateIndex, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        }
        for (Keyboard.Key key : this.currentKeyboard.getKeys()) {
            try {
                int parseInt = Integer.parseInt(String.valueOf(key.codes[0]));
                if (parseInt == -978903) {
                    key.icon = this.keyPressedBackground;
                } else if (parseInt == -2264) {
                    key.icon = this.backspaceIcon;
                } else if (parseInt != -1) {
                    if (parseInt != 32) {
                        if (parseInt == -5) {
                            key.icon = this.backspaceIcon;
                        } else if (parseInt == -4) {
                            key.icon = this.enterIcon;
                        }
                    } else {
                        key.icon = this.spaceIcon;
                    }
                } else {
                    shiftActive = false;
                    key.icon = this.keyPressedBackground;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    /**
     * Builds the same keyboard as setUnshiftedKeyboard, but does not attach it to the view, set
     * icons, or change shiftActive.
     */
    public void prepareUnshiftedKeyboard() {
        if (KeyboardSettings.layoutMode == 0) {
            this.currentKeyboard = new ScaledKeyboard(this, this.keyboardLayouts[KeyboardSettings.languageIndex], this.candidateIndex, 1);
        } else if (KeyboardSettings.layoutMode == 1) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwerty3KeyLayouts[KeyboardSettings.languageIndex], this.candidateIndex, 1);
        } else if (KeyboardSettings.layoutMode == 2) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsPrimary[KeyboardSettings.languageIndex], this.candidateIndex, 1);
        } else if (KeyboardSettings.layoutMode == 3) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsSecondary[KeyboardSettings.languageIndex], this.candidateIndex, 1);
        } else if (KeyboardSettings.layoutMode == 4) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsTertiary[KeyboardSettings.languageIndex], this.candidateIndex, 1);
        }
    }

    public void selectFirstLayout() {
        this.bannerShown = false;
        this.capsLocked = false;
        this.auxPanel.setVisibility(8);
        keyboardView.setVisibility(0);
        this.keyboardContainer.removeView(this.emojiGrid);
        this.candidateBar.setVisibility(8);
        // commit writes synchronously, so the saved "layout" value matches
        // KeyboardSettings.layoutMode before this method returns.
        this.prefsEditor = this.preferences.edit();
        KeyboardSettings.layoutMode = 0;
        this.prefsEditor.putInt("layout", 0);
        this.prefsEditor.commit();
        // capsLocked was just cleared, so only autoCapsEnabled decides whether Shift is pressed
        // here.
        if (!this.capsLocked && KeyboardSettings.autoCapsEnabled) {
            this.capsEnabled = false;
            this.autoCapitalize = false;
            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
    }

    public void selectSecondLayout() {
        this.bannerShown = false;
        this.capsLocked = false;
        // Sent while layoutMode still holds its old value, so onKey handles it against the
        // previous layout mode.
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        this.auxPanel.setVisibility(8);
        keyboardView.setVisibility(0);
        this.keyboardContainer.removeView(this.emojiGrid);
        this.candidateBar.setVisibility(8);
        this.prefsEditor = this.preferences.edit();
        KeyboardSettings.layoutMode = 1;
        this.prefsEditor.putInt("layout", 1);
        this.prefsEditor.commit();
        // capsLocked was cleared above, so this depends only on autoCapsEnabled.
        if (!this.capsLocked && KeyboardSettings.autoCapsEnabled) {
            this.capsEnabled = false;
            this.autoCapitalize = false;
            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
    }

    /**
     * Same steps as selectFirstLayout, but the view's state is reset first.
     */
    public void resetToFirstLayout() {
        this.bannerShown = false;
        keyboardView.resetState();
        this.capsLocked = false;
        this.auxPanel.setVisibility(8);
        keyboardView.setVisibility(0);
        this.keyboardContainer.removeView(this.emojiGrid);
        this.candidateBar.setVisibility(8);
        this.prefsEditor = this.preferences.edit();
        KeyboardSettings.layoutMode = 0;
        this.prefsEditor.putInt("layout", 0);
        this.prefsEditor.commit();
        if (!this.capsLocked && KeyboardSettings.autoCapsEnabled) {
            this.capsEnabled = false;
            this.autoCapitalize = false;
            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
    }

}
