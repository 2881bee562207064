/*
 * Checks the tabbed main screen. At start it shows the first tab. Each bottom button swaps the
 * single fragment in the container and shows the matching selector. Back leaves for the home
 * screen.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.ioskeyboard.iphonekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityWithFragmentTest {
    /**
     * Selector views in tab order, so index 0 is the theme tab and index 3 the settings tab;
     * assertTab checks visibility against these positions.
     */
    private static final int[] SELECTORS = {R.id.select_theme, R.id.select_language, R.id.select_fancy, R.id.select_setting};

    /** The container holds one tab's view, the one with the given id, and only that tab's selector shows. */
    private static void assertTab(MainActivityWithFragment activity, int tab, int viewInTab) {
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        // Exactly one child means the previous tab's view was replaced, not stacked under the new
        // one.
        assertEquals(1, container.getChildCount());
        assertNotNull(container.getChildAt(0).findViewById(viewInTab));
        for (int i = 0; i < SELECTORS.length; i++) {
            assertEquals(i == tab ? View.VISIBLE : View.GONE, activity.findViewById(SELECTORS[i]).getVisibility());
        }
    }

    @Test
    public void tabButtonsSwapTheTabAndBackReturnsHome() {
        MainActivityWithFragment activity = Robolectric.buildActivity(MainActivityWithFragment.class).setup().get();
        assertTab(activity, 0, R.id.lvThemeForActivityTheme);
        activity.findViewById(R.id.btn_language).performClick();
        assertTab(activity, 1, R.id.lvLangForActivityLang);
        activity.findViewById(R.id.btn_bralerex).performClick();
        assertTab(activity, 2, R.id.listView);
        activity.findViewById(R.id.btn_setting).performClick();
        assertTab(activity, 3, R.id.goKeyboardHeight);
        activity.findViewById(R.id.btn_themeload).performClick();
        assertTab(activity, 0, R.id.lvThemeForActivityTheme);

        // Back is expected both to start HomeActivity and to finish this activity, not to return
        // to the first tab.
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
