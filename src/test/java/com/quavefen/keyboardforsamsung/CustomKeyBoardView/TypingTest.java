/*
 * Tests basic typing through ImeHost: letters, shift and caps lock, delete, enter, and moving
 * between the letter, number and symbol pages in each of the five layout modes. keys and
 * assertShows tell which XML the visible keyboard was built from by listing every key's first code
 * with its x position and width. freshSettings reloads the static settings before each test, so a
 * mode or flag changed by one test does not reach the next. Other test classes reuse assertShows.
 */
package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.robolectric.RuntimeEnvironment;

import com.ioskeyboard.iphonekeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.device.KeyboardSettings;
import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    /** The keyboard statics outlive a test; load them from the fresh prefs, as a new process does. */
    @Before
    public void freshSettings() {
        KeyboardSettings.loadPreferences(RuntimeEnvironment.getApplication());
        KeyboardSettings.ignoreNextKey = false;
    }

    /** Codes and places of a keyboard's keys, to tell which XML a keyboard was built from. */
    static List<String> keys(Keyboard keyboard) {
        List<String> keys = new ArrayList<>();
        // Each key becomes "code@x/width"; for example a key with code 97 at x 0 and width 60
        // gives "97@0/60", so layouts with the same codes in different places still differ.
        for (Keyboard.Key key : keyboard.getKeys()) keys.add(key.codes[0] + "@" + key.x + "/" + key.width);
        return keys;
    }

    static void assertShows(int xml) {
        // The lists are compared in order, so the same keys in another order also fail.
        assertEquals(keys(new Keyboard(RuntimeEnvironment.getApplication(), xml)),
                keys(SimpleIME.keyboardView.getKeyboard()));
    }

    @Test
    public void typesASentenceWithCapitalSymbolAndDelete() {
        ImeHost host = new ImeHost();
        // "Hellp" loses the p to -5, "o" is typed, -6003 changes page for "!", and -2830 goes back
        // to letters; "ok" after "! " stays lower case, while "bye" after ". " becomes "Bye".
        host.type("Hellp");
        host.press(-5);
        host.type("o");
        host.press(-6003);
        host.type("!");
        host.press(-2830);
        host.type(" ok. bye");
        assertEquals("Hello! ok. Bye", host.text());
    }

    @Test
    public void deleteTakesOneCharacterOrASurrogatePairAndEnterActsByField() {
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_NONE);
        // The emoji takes two chars, so the text has length 4 and 4 is its end; a single -5
        // removes both halves.
        host.editor.setText("ab\uD83D\uDE00");
        host.editor.setSelection(4);
        host.press(-5);
        assertEquals("ab", host.text());
        host.press(-5);
        assertEquals("a", host.text());
        // In a multi-line field with no action, -4 inserts a line break.
        host.press(-4);
        host.type("c");
        assertEquals("a\nC", host.text()); // Enter arms the capital of the new line

        // In a single-line field with IME_ACTION_SEND the same key runs the editor action instead;
        // the listener records the id and returns true, and the text stays "hi".
        ImeHost send = new ImeHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEND);
        int[] action = {-1};
        send.editor.setOnEditorActionListener((view, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        send.type("hi");
        send.press(-4);
        assertEquals(EditorInfo.IME_ACTION_SEND, action[0]);
        assertEquals("hi", send.text());
    }

    @Test
    public void deleteAtTheStartOfTheFieldLosesNoKey() {
        ImeHost host = new ImeHost();
        host.editor.setText("ab");
        host.editor.setSelection(0);
        // Delete at position 0 has nothing to remove, yet the next key must still be typed, so "c"
        // goes in before "ab".
        host.press(-5);
        host.type("c");
        assertEquals("cab", host.text());
    }

    @Test
    public void shiftGivesOneCapitalCapsLockKeepsThem() {
        ImeHost host = new ImeHost();
        // One shift press capitalises only the next letter, and the lowercase page is shown again
        // afterwards.
        host.press(-1);
        host.type("ab");
        assertShows(R.xml.eng_default_querty0);
        host.press(-1);
        // Shift followed by -978903 locks capitals: shiftActive stays set through "cd", and the
        // next shift press releases it, so "e" is lower case.
        host.press(-978903);
        assertTrue(SimpleIME.shiftActive);
        host.type("cd");
        host.press(-1);
        host.type("e");
        assertEquals("AbCDe", host.text());

        // With autoCapsEnabled off, one shift press keeps "fg" in capitals until the next press,
        // and no capital follows the full stop in "h.i".
        KeyboardSettings.autoCapsEnabled = false;
        host.press(-1);
        host.type("fg");
        host.press(-1);
        host.type("h.i");
        assertEquals("AbCDeFGh.i", host.text());
    }

    @Test
    public void numberAndSymbolPagesAndBackOnEveryLayoutMode() {
        ImeHost host = new ImeHost();
        host.type("a");
        // Each row holds one mode's first and second number or symbol page, and letters holds that
        // mode's letter page; only mode 1 uses the three-key page and the codes -6002 and -1762.
        int[][] pages = {
                {R.xml.numeric_querty, R.xml.numeric_shift_querty},
                {R.xml.num_querty, R.xml.sym_querty},
                {R.xml.layout3_numeric_querty, R.xml.layout3_numeric_shift_querty},
                {R.xml.right_numeric_querty, R.xml.right_numeric_shift_querty},
                {R.xml.left_numeric_querty, R.xml.left_numeric_shift_querty}};
        int[] letters = {R.xml.eng_default_querty0, R.xml.eng_default_querty3key0, R.xml.eng_default_querty0,
                R.xml.eng_default_querty0, R.xml.eng_default_querty0};
        for (int mode = 0; mode < 5; mode++) {
            // layoutMode is set directly on the static, and -2830 then builds that mode's letter
            // page before the loop steps through its pages and back.
            KeyboardSettings.layoutMode = mode;
            host.press(-2830);
            assertShows(letters[mode]);
            host.press(mode == 1 ? -6002 : -6003);
            assertShows(pages[mode][0]);
            host.press(mode == 1 ? -1762 : -1763);
            assertShows(pages[mode][1]);
            host.press(-2830);
            assertShows(letters[mode]);
        }
        KeyboardSettings.layoutMode = 1;
        host.press(-6002);
        host.press(-1762);
        // Each pair is a key code and the page that pressing it must bring; every key must exist
        // on the page the previous press left, which ImeHost.key checks first, and -6002 at the
        // end returns to num_querty.
        int[][] symbolKeys = {{-978902, R.xml.sym_querty1}, {-9789020, R.xml.sym_querty2}, {-972550, R.xml.sym_querty3},
                {-978901, R.xml.sym_querty}, {-97255, R.xml.sym_querty3}, {-9789001, R.xml.sym_querty2},
                {-97890, R.xml.sym_querty1}, {-99255, R.xml.sym_querty}, {-6002, R.xml.num_querty}};
        for (int[] symbolKey : symbolKeys) {
            assertFalse("no key " + symbolKey[0], ImeHost.key(symbolKey[0]) == null);
            host.press(symbolKey[0]);
            assertShows(symbolKey[1]);
        }
        // -2831 goes back from mode 1's number pages to its letters, and "b" must follow the "a"
        // typed at the start, kept through every switch.
        host.press(-2831);
        assertShows(R.xml.eng_default_querty3key0);
        host.type("b");
        assertEquals("ab", host.text());
    }
}
