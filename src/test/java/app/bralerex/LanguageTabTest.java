/*
 * Robolectric tests for the language tab. Each test reloads KeyboardSettings from preferences,
 * opens MainActivityWithFragment on the language list, and ticks or unticks rows by clicking their
 * name label. The tests check that the first three languages start ticked, that the selection is
 * stored under SelectedLanguages as a JSON array of name.index strings, and that a keyboard built
 * afterwards through ImeHost uses the current language and lists only the ticked ones. They also
 * check that the last ticked language cannot be removed.
 */
package app.bralerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.device.KeyboardSettings;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.keyboardUI.MainActivityWithFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
public class LanguageTabTest {
    private ListView list;

    @Before
    public void openLanguageTab() {
        // Loaded first so the static KeyboardSettings fields match this test's preferences before
        // the activity reads them.
        KeyboardSettings.loadPreferences(RuntimeEnvironment.getApplication());
        MainActivityWithFragment activity = Robolectric.buildActivity(MainActivityWithFragment.class).setup().get();
        activity.findViewById(R.id.btn_language).performClick();
        list = activity.findViewById(R.id.lvLangForActivityLang);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private void tap(int position) {
        // Toggling goes through the click handler on the name label, not through the checkbox.
        row(position).findViewById(R.id.tvNameForLangItem).performClick();
    }

    private static boolean ticked(View row) {
        return ((CheckBox) row.findViewById(R.id.cbSelLangForLanInflater)).isChecked();
    }

    @Test
    public void tickedLanguageBecomesTheKeyboardsLanguage() {
        // There are 46 languages. The index stored after each name is its position in this list,
        // for example Russian at 31.
        assertEquals(46, list.getAdapter().getCount());
        assertTrue(ticked(row(0)) && ticked(row(1)) && ticked(row(2)) && !ticked(row(31)));

        tap(31);

        assertTrue(ticked(row(31)));
        assertEquals("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\",\"Russian.31\"]",
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("SelectedLanguages", null));
        // currentLang is checked only after a new ImeHost is built, so the new keyboard must have
        // loaded it. The 'я' key exists only if the Russian layout is in use.
        new ImeHost();
        assertEquals(31, KeyboardSettings.currentLang);
        assertNotNull(ImeHost.key('я'));
        ListView keyboardList = new ListView(RuntimeEnvironment.getApplication());
        // The keyboard's language list has one entry per ticked language in stored order, so
        // Russian comes last at index 3.
        assertEquals(4, KeyboardSettings.languageAdapter.getCount());
        View last = KeyboardSettings.languageAdapter.getView(3, null, keyboardList);
        assertEquals("Russian", ((TextView) last.findViewById(R.id.tvLangForKeypadLangItem)).getText().toString());
    }

    @Test
    public void untickingLeavesTheLastTickedLanguageAndNeverTheLastOne() {
        // Unticking the current language (2) moves currentLang to 1, the last language still
        // ticked. Unticking 1 then leaves only 0, and tapping 0 keeps it ticked because it is the
        // only one left.
        tap(2);
        assertEquals(1, KeyboardSettings.currentLang);
        tap(1);
        tap(0);

        assertTrue(ticked(row(0)));
        assertEquals(Arrays.asList("English.0"), KeyboardSettings.selectedLanguages);
        // The fallback language is also written to preferences as CurrLang.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("CurrLang", -1));
    }
}
