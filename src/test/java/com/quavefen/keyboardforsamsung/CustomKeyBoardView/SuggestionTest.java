/*
 * Tests the suggestion strip. While a word is typed, hintList fills with dictionary words that
 * start with it, tapping one replaces the word in the field, unknown words can be added, and
 * spell-checker results are merged in. setUp runs the background tasks inline and empties the
 * static word, added-word and template lists. It then copies the bundled English word file to the
 * place the keyboard reads from, so each test starts from the same dictionary. The helpers read
 * the strip's items from its adapter and tap one by its position.
 */
package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.textservice.SuggestionsInfo;
import android.widget.TextView;
import android.widget.ListAdapter;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.KeyboardSettings;
import com.ioskeyboard.iphonekeyboard.R;
import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Background tasks (LoadWordsTask, SuggestionTask) run on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These lists are statics on KeyboardSettings, so without clearing them words from an
        // earlier test would still be suggested.
        KeyboardSettings.words.clear();
        KeyboardSettings.addedWords.clear();
        KeyboardSettings.templates.clear();
        // What the app's first start does: the english.txt asset copied to files/dictionaries/English.txt.
        File dictionary = new File(context.getFilesDir(), "dictionaries/English.txt");
        // mkdirs comes first because Files.copy does not create parent directories, and
        // REPLACE_EXISTING lets it overwrite a copy left by an earlier test.
        dictionary.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("english.txt")) {
            Files.copy(in, dictionary.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @After
    public void tearDown() {
        // The default executor is restored so the inline executor does not carry into other test
        // classes.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Items are taken in adapter order, which is the strip's display order, so the exact-list
     * assertions below also check ordering.
     */
    private static List<String> hints(SimpleIME ime) {
        ListAdapter adapter = ime.hintList.getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add((String) adapter.getItem(i));
        return items;
    }

    private static void tapHint(SimpleIME ime, String hint) {
        // indexOf finds the first matching item; when the hint is absent, the assert message
        // prints the whole strip.
        int position = hints(ime).indexOf(hint);
        assertTrue(hint + " in " + hints(ime), position >= 0);
        // performItemClick is given the built row view, its position, and that same position as
        // the id.
        ime.hintList.performItemClick(ime.hintList.getAdapter().getView(position, null, ime.hintList), position, position);
        ImeHost.idle();
    }

    @Test
    public void typedPrefixShowsDictionaryWordsAndTapReplacesEachWord() {
        ImeHost host = new ImeHost();
        // Robolectric gives no spell-checker session: the keyboard turns auto spell off and says so.
        assertEquals(false, KeyboardSettings.autoSpellEnabled);
        assertEquals("Please! Enable Android Spell Checker From Android Setting", ShadowToast.getTextOfLatestToast());
        host.type("hel");
        assertEquals(View.VISIBLE, host.ime.addWordPanel.getVisibility());
        List<String> hints = hints(host.ime);
        assertTrue(hints.toString(), hints.contains("hello") && hints.contains("help") && hints.contains("held"));
        tapHint(host.ime, "hello");
        // Picking "hello" for the typed prefix writes "Hello " with its capital kept and a space
        // after it.
        assertEquals("Hello ", host.text());
        host.type("wor");
        tapHint(host.ime, "work");
        assertEquals("Hello work", host.text());
        // The spell setting that was turned off is also stored as false; reading it with a default
        // of true makes a missing key fail the check.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAutoSpellEnable", true));
    }

    @Test
    public void pickWithTextAfterTheCursorKeepsThatText() {
        ImeHost host = new ImeHost();
        // The cursor sits at 0 before " ok", so typed text goes in ahead of it, and the pick
        // replaces only "hel" without adding a second space before " ok".
        host.editor.setText(" ok");
        host.editor.setSelection(0);
        host.type("x hel");
        tapHint(host.ime, "hello");
        assertEquals("x hello ok", host.text());
    }

    @Test
    public void onlyWordsStartingWithThePrefixFollowTheTypedWord() {
        ImeHost host = new ImeHost();
        // Mixed-case "tEm" must appear as "\"tem\"", and only words that start with tem may follow
        // it.
        host.type("x tEm");
        // "item", "stem" and "totem" hold "tem" elsewhere; the typed word leads, quoted and lowercased.
        assertEquals(Arrays.asList("\"tem\"", "tempi", "tempo", "tempt"), hints(host.ime));
    }

    @Test
    public void oneLetterWordGetsItsOwnHintsEachTime() {
        ImeHost host = new ImeHost();
        // A one-letter word lists only itself and the add entry; typing " hel t" checks that the
        // hints are rebuilt for the later "t" rather than kept from "hel".
        host.type("x");
        assertEquals(Arrays.asList("x", "Touch to add"), hints(host.ime));
        host.type(" hel t");
        assertEquals(Arrays.asList("t", "Touch to add"), hints(host.ime));
    }

    @Test
    public void unknownWordIsAddedByTouchAndThenSuggested() {
        ImeHost host = new ImeHost();
        // "qzx" has no dictionary match, so the strip holds only the word and the add entry.
        host.type("x qzx");
        assertEquals(Arrays.asList("qzx", "Touch to add"), hints(host.ime));
        tapHint(host.ime, "Touch to add");
        // The toast uses a custom view, so its text is read from txt_toast instead of through
        // getTextOfLatestToast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast);
        assertEquals("Word Added Successfully", toast.getText().toString());
        assertEquals(View.GONE, host.ime.addWordPanel.getVisibility());
        assertEquals("x qzx", host.text());
        // Once added, "qzx" is offered as a completion of "qz" after the quoted typed word, and
        // the field text is left as typed.
        host.type(" qz");
        assertEquals(Arrays.asList("\"qz\"", "qzx"), hints(host.ime));
    }

    @Test
    public void spellCheckerWordsGoInAfterTheFirstDictionaryWord() {
        ImeHost host = new ImeHost();
        host.type("x hel");
        // onGetSuggestions is called by hand because no spell-checker session exists here; the
        // merged strip is checked only after another letter is typed.
        host.ime.onGetSuggestions(new SuggestionsInfo[]{new SuggestionsInfo(0, new String[]{"hall", "hull"})});
        host.type("l");
        // The typed word itself is dropped when spell-checker words are merged.
        assertEquals(Arrays.asList("hello", "hall", "hull"), hints(host.ime));
    }

    @Test
    public void spellCheckerWordsStandAloneWhenTheTypedWordWasTheOnlyOne() {
        ImeHost host = new ImeHost();
        // Here the strip held only the typed word, so the spell-checker words replace it
        // completely instead of going in after a dictionary word.
        host.type("x abou");
        host.ime.onGetSuggestions(new SuggestionsInfo[]{new SuggestionsInfo(0, new String[]{"above", "abode"})});
        host.type("t");
        assertEquals(Arrays.asList("above", "abode"), hints(host.ime));
    }

    @Test
    public void spaceEndsTheWordAndHidesTheStrip() {
        ImeHost host = new ImeHost();
        host.type("x hel");
        assertEquals(View.VISIBLE, host.ime.addWordPanel.getVisibility());
        // A space ends the word, which hides the add-word panel and shows fallbackLayout in its
        // place.
        host.type(" ");
        assertEquals(View.GONE, host.ime.addWordPanel.getVisibility());
        assertEquals(View.VISIBLE, host.ime.fallbackLayout.getVisibility());
    }
}
