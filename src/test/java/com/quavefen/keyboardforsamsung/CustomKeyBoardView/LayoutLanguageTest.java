/*
 * Robolectric tests that the input method starts with its stored language, layout mode, theme and
 * height, and that the toolbar buttons, the layout grid in the custom menu and the language list
 * change those settings and store them. Each test writes preferences first and then builds an
 * ImeHost through start. This order matters because KeyboardSettings keeps the settings in statics
 * that only loadPreferences refreshes. The keyboard on screen is then compared key by key with an
 * XML layout through TypingTest.assertShows.
 */
package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import static com.quavefen.keyboardforsamsung.CustomKeyBoardView.TypingTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ioskeyboard.iphonekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.device.KeyboardSettings;
import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutLanguageTest {
    /**
     * The application's default shared preferences are the store that
     * KeyboardSettings.loadPreferences reads, so values put here reach the keyboard.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /** Starts the keyboard with these stored settings, loaded as a new keyboard process loads them. */
    ImeHost start(SharedPreferences.Editor stored) {
        // commit, not apply, so the values are written before loadPreferences reads them on the
        // next line.
        stored.commit();
        KeyboardSettings.loadPreferences(context);
        // ignoreNextKey is a static, so it is cleared here to keep a value left by an earlier test
        // out of this one.
        KeyboardSettings.ignoreNextKey = false;
        return new ImeHost();
    }

    @Test
    public void inputViewShowsStoredLanguageLayoutThemeAndHeight() {
        // Theme 7 is checked against the keyboard_bg08 drawable by comparing bitmap pixels with
        // sameAs, because two separately loaded drawables are never the same object.
        ImeHost host = start(prefs.edit().putInt("theme_no", 7).putInt("layout", 3).putInt("CurrLang", 31)
                .putInt("keyboardHeight", 700));
        assertTrue(((BitmapDrawable) context.getDrawable(R.drawable.keyboard_bg08)).getBitmap()
                .sameAs(((BitmapDrawable) host.inputView.getBackground()).getBitmap()));
        // The stored height of 700 must come back unchanged as the built keyboard's height.
        assertEquals(700, SimpleIME.keyboardView.getKeyboard().getHeight());
        // With CurrLang 31 and layout 3 the letter page must be russian_default_querty5, and
        // pressing -6003 must then bring right_numeric_querty, the number page for mode 3.
        assertShows(R.xml.russian_default_querty5);
        host.press(-6003);
        assertShows(R.xml.right_numeric_querty);
    }

    @Test
    public void toolbarButtonsAndLayoutGridSwitchModeAndStoreIt() {
        ImeHost host = start(prefs.edit());
        // The second layout button stores mode 1 at once and shows the capital form of the
        // three-key English page.
        host.inputView.findViewById(R.id.setKeyboardLay2Btn).performClick();
        assertEquals(1, prefs.getInt("layout", -1));
        assertShows(R.xml.caps_eng_default_querty3key0);

        host.inputView.findViewById(R.id.btnTheme).performClick();
        host.ime.customMenuLayout.findViewById(R.id.btnLayout).performClick();
        // The grid is the first child that the layout button puts into customMenuLayout; the cell
        // for position 4 is built through the adapter and its inner button is clicked.
        GridView grid = (GridView) host.ime.customMenuLayout.getChildAt(0);
        grid.getAdapter().getView(4, null, grid).findViewById(R.id.btnItemForCustomGrid).performClick();
        // idle runs the work posted by the click, so the stored mode and visibility are read only
        // after it has finished.
        ImeHost.idle();
        assertEquals(4, prefs.getInt("layout", -1));
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        host.press(-6003);
        assertShows(R.xml.left_numeric_querty);

        // The first layout button returns to mode 0, whose number page is numeric_querty.
        host.inputView.findViewById(R.id.setKeyboardLay1Btn).performClick();
        assertEquals(0, prefs.getInt("layout", -1));
        host.press(-6003);
        assertShows(R.xml.numeric_querty);
    }

    @Test
    public void languageListShowsEnabledLanguagesAndSwitchesToTheChosenOne() {
        // SelectedLanguages is a JSON array of "Name.code" strings; the list shows one row per
        // entry in stored order, labelled with the part before the dot.
        ImeHost host = start(prefs.edit().putString("SelectedLanguages", "[\"English.0\",\"Russian.31\"]"));
        host.inputView.findViewById(R.id.btn_language).performClick();
        ListView list = host.inputView.findViewById(R.id.keyboardlang);
        assertEquals(View.VISIBLE, host.ime.auxPanel.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("English", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvLangForKeypadLangItem)).getText().toString());
        View russian = list.getAdapter().getView(1, null, list);
        assertEquals("Russian", ((TextView) russian.findViewById(R.id.tvLangForKeypadLangItem)).getText().toString());

        // Clicking the Russian label stores its code 31 as CurrLang and its list position 1 as
        // SelectLang, brings the keyboard back and shows the capital Russian page.
        russian.findViewById(R.id.tvLangForKeypadLangItem).performClick();
        assertEquals(31, prefs.getInt("CurrLang", -1));
        assertEquals(1, prefs.getInt("SelectLang", -1));
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        assertShows(R.xml.caps_russian_default_querty5);
        // Typing Cyrillic letters on the new page puts them into the field unchanged.
        host.type("Пр");
        assertEquals("Пр", host.text());
    }
}
