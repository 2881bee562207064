/*
 * Checks where the splash screen leads: to setup while the keyboard is not enabled, and to home
 * once it is enabled and chosen. enableAndChoose is shared with SetupFlowTest to put the system
 * into that finished state.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Starts the splash screen and returns the class of the first activity it starts.
     */
    private String nextScreen() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensSetupOnceWhileTheKeyboardIsNotEnabled() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read returns null, so the splash started exactly one activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOpensHomeWhenTheKeyboardIsEnabledAndChosen() {
        enableAndChoose(RuntimeEnvironment.getApplication());
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    /** What the system settings do when the user enables and picks the keyboard. */
    public static void enableAndChoose(Context context) {
        ComponentName ime = new ComponentName(context, SimpleIME.class);
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(), SimpleIME.class.getName(), "keyboard", null);
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));
        // The default input method setting holds the component's short flattened name, the form
        // the system keeps for the chosen keyboard.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToShortString());
    }
}
