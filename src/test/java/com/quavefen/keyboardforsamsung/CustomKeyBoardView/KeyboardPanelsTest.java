/*
 * Robolectric tests of SimpleIME's extra panels, driven through ImeHost. They cover the emoji grid
 * that takes the place of the key view, speech input from the voice button, the edit pad reached
 * from the menu, and the menu's language and settings entries. They also cover the search button,
 * which launches SearchActivity and sends the typed query to a browser. Key codes are sent with
 * press, and their effects are read back from the editor text, view visibility and the activities
 * the application was asked to start.
 */
package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.keyboardUI.MainActivityWithFragment;
import com.quavefen.keyboardforsamsung.keyboardUI.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import app.emoji.EmojiData;
import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Sends a real down and up pair at (1, 1), so the view's touch handling runs and not only
        // its click listener.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void emojiKeyOpensTheGridWhoseCellCommitsAndTheKeyAgainCloses() {
        ImeHost host = new ImeHost();
        // Pressing -5000 hides the key view and attaches the emoji grid to keyboardContainer.
        host.press(-5000);
        SimpleIME ime = host.ime;
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        assertSame(ime.keyboardContainer, ime.emojiGrid.getParent());

        // Tab 1 shows pageTwoEmojis, so tapping cell 2 commits pageTwoEmojis[2].
        ime.emojiTabs.get(1).performClick();
        tap(ime.emojiGrid.getAdapter().getView(2, null, ime.emojiGrid));
        assertEquals(EmojiData.pageTwoEmojis[2], host.text());

        // The same code again detaches the grid and shows the keys.
        host.press(-5000);
        assertNull(ime.emojiGrid.getParent());
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
    }

    @Test
    public void everyCellOnEveryEmojiTabShowsItsDrawable() {
        ImeHost host = new ImeHost();
        host.press(-5000);
        // Walks all five tabs and requires every cell to have a background. The failure message
        // names the item and the tab.
        for (int tab = 0; tab < 5; tab++) {
            host.ime.emojiTabs.get(tab).performClick();
            ListAdapter cells = host.ime.emojiGrid.getAdapter();
            for (int i = 0; i < cells.getCount(); i++) {
                assertNotNull(cells.getItem(i) + " on tab " + tab,
                        cells.getView(i, null, host.ime.emojiGrid).findViewById(R.id.ivItemForEmoji).getBackground());
            }
        }
    }

    @Test
    public void voiceToggleListensCommitsTheResultAndShowsErrors() {
        ImeHost host = new ImeHost();
        // The voice button opens the speech panel, and speakButton then starts listening.
        host.inputView.findViewById(R.id.btn_voice).performClick();
        host.ime.speakButton.performClick();
        // The recognizer the IME just created is the latest one Robolectric tracked.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(recognizer.getLastRecognizerIntent());

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello world")));
        // The single result is committed to the editor as text.
        recognizer.triggerOnResults(results);
        assertEquals("hello world", host.text());

        // Listening is started again before the error is delivered, and the error is shown as
        // status text.
        host.ime.speakButton.performClick();
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        assertEquals("Network Error", host.ime.speechStatusText.getText().toString());
    }

    @Test
    public void editPadFromTheMenuCopiesPastesDeletesMovesAndCloses() {
        ImeHost host = new ImeHost();
        host.type("hi");
        // btnTheme opens the custom menu, and its Edit entry brings up the edit pad.
        host.inputView.findViewById(R.id.btnTheme).performClick();
        host.ime.customMenuLayout.findViewById(R.id.btnEdit).performClick();
        // This sequence of edit-pad codes is expected to duplicate the text, turning "hi" into
        // "hihi".
        host.press(-2250);
        host.press(-2260);
        host.press(-2255);
        host.press(-2262);
        assertEquals("hihi", host.text());
        // -2264 removes one character: "hihi" becomes "hih".
        host.press(-2264);
        assertEquals("hih", host.text());
        // After these two codes the cursor is expected at 3, the end of "hih".
        host.press(-2257);
        host.press(-2259);
        assertEquals(3, host.editor.getSelectionStart());

        // -2256 leaves the edit pad, and letter keys can be found again.
        host.press(-2256);
        assertNotNull(ImeHost.key('a'));
    }

    @Test
    public void afterMenuLanguageOneTapOpensTheMenuAgain() {
        ImeHost host = new ImeHost();
        host.inputView.findViewById(R.id.btnTheme).performClick();
        host.ime.customMenuLayout.findViewById(R.id.btnLanguage).performClick();
        // After the language entry, a single tap on btnTheme must show the menu again.
        host.inputView.findViewById(R.id.btnTheme).performClick();
        assertNotNull(host.ime.customMenuLayout.findViewById(R.id.btnLanguage));
    }

    @Test
    public void menuSettingsOpensTheAppOnTheSettingsTab() {
        ImeHost host = new ImeHost();
        host.inputView.findViewById(R.id.btnTheme).performClick();
        // Settings keeps the key view visible and asks the application to start the main activity.
        host.ime.customMenuLayout.findViewById(R.id.btnSetting).performClick();
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivityWithFragment.class.getName(), started.getComponent().getClassName());
        // An activity built from that intent must open with the settings tab's select_setting view
        // visible.
        MainActivityWithFragment app = Robolectric.buildActivity(MainActivityWithFragment.class, started).setup().get();
        assertEquals(View.VISIBLE, app.findViewById(R.id.select_setting).getVisibility());
    }

    @Test
    public void searchWindowOpensOnceSearchesOnEnterAndClosesOnBack() {
        ImeHost host = new ImeHost();
        View searchButton = host.inputView.findViewById(R.id.btn_Search);
        searchButton.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // A second tap while SearchActivity is open starts nothing.
        searchButton.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The IME is bound to the search field, so typed text lands there.
        host.startInput(search.findViewById(R.id.edtTextForActivitySearch));
        host.type("cats");
        // -4 submits the query: a browser intent with the text as q is started and SearchActivity
        // finishes.
        host.press(-4);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=cats", browser.getDataString());
        assertTrue(search.isFinishing());

        search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // With a new SearchActivity open, a hardware back key-up handled by the IME finishes it.
        host.ime.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isFinishing());
        // Once the search window has closed, the button starts SearchActivity again.
        searchButton.performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
