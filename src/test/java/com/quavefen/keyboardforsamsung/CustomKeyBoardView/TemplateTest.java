/*
 * Tests the template panel that the toolbar opens. Typed text filters the stored phrases, tapping
 * a row commits that phrase, and when nothing matches an add button stores the typed text as a new
 * template. setUp rebuilds the static template list from its seed and writes it to preferences, as
 * first start does, so every test begins with the same five entries. Filtering finishes on another
 * thread, so await polls until the list reaches the expected state.
 */
package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ioskeyboard.iphonekeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.function.BooleanSupplier;

import app.device.KeyboardSettings;
import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // What StartActivity does on first start: seed the templates and store them.
        KeyboardSettings.templates.clear();
        KeyboardSettings.loadTemplates();
        // A HashSet copy is stored because putStringSet takes a Set, and commit makes it readable
        // right away.
        prefs.edit().putStringSet("templates", new HashSet<>(KeyboardSettings.templates)).commit();
    }

    // The list filter works on its own thread and posts its result.
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds, each followed by idle so that the posted
        // filter result reaches the list; the last assert fails the test if the condition never
        // held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ImeHost.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ListView openTemplates(ImeHost host) {
        host.inputView.findViewById(R.id.btn_template).performClick();
        // Opening the panel must show overlayFrame, a static view on SimpleIME, and the list is
        // looked up in the input view afterwards.
        assertEquals(View.VISIBLE, SimpleIME.overlayFrame.getVisibility());
        return host.inputView.findViewById(R.id.list_view);
    }

    @Test
    public void typedTextFiltersTheListAndTapCommitsTheTemplate() throws InterruptedException {
        ImeHost host = new ImeHost();
        ListView list = openTemplates(host);
        assertEquals(5, list.getAdapter().getCount());
        // After the tap the field holds exactly the template and a trailing space, with the cursor
        // at its end, so the typed "how" does not stay in the text.
        host.type("how");
        await(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.textView1).performClick();
        assertEquals("How are you? ", host.text());
        assertEquals(host.text().length(), host.editor.getSelectionStart());
        // Committing a template closes the overlay and shows the keyboard again.
        assertEquals(View.GONE, SimpleIME.overlayFrame.getVisibility());
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
    }

    @Test
    public void addButtonStoresTheTypedTextAsTemplate() throws InterruptedException {
        ImeHost host = new ImeHost();
        openTemplates(host);
        host.type("ok");
        // templateLayout becomes visible only when the filter matches nothing, and it holds the
        // add button.
        View emptyLayout = host.inputView.findViewById(R.id.templateLayout);
        await(() -> emptyLayout.getVisibility() == View.VISIBLE);
        host.inputView.findViewById(R.id.addTemplate).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast);
        assertEquals("Template Added Successfully", toast.getText().toString());
        // The new template goes into both the static list and the stored set, and "ok" followed by
        // a space is committed to the field.
        assertTrue(KeyboardSettings.templates.toString(), KeyboardSettings.templates.contains("ok"));
        assertTrue(prefs.getStringSet("templates", null).contains("ok"));
        assertEquals("ok ", host.text());
    }
}
