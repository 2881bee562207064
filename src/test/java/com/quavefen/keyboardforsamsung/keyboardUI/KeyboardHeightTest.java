/*
 * Tests the keyboard height screen. When the seek bar is released, its progress picks one of five
 * height steps around the activity's defaultHeight; the screen stores the height and the progress
 * and resizes the preview image. Reset returns to progress 40 and the default height. open reloads
 * the static settings before each activity is built, so values from earlier tests do not leak in.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.device.KeyboardSettings;

import com.ioskeyboard.iphonekeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private KeyboardHeightActivity activity;

    @Before
    public void open() {
        KeyboardSettings.loadPreferences(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
    }

    /** What the seek bar reports when the user lets go at this progress. */
    private void dragTo(int progress) {
        // setProgress alone does not apply a step, so onStopTrackingTouch is called by hand, as on
        // release.
        activity.heightSeekBar.setProgress(progress);
        shadowOf(activity.heightSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.heightSeekBar);
    }

    private int dp(float value) {
        // Expected heights go through dpToPx with this activity, so they match whatever density
        // the test runs at.
        return KeyboardSettings.dpToPx(activity, value);
    }

    @Test
    public void heightStepIsStoredAndShownAgain() {
        // With no stored progress the bar starts at 25.
        assertEquals(25, activity.heightSeekBar.getProgress());
        dragTo(55);

        // Progress 55 falls on the step that adds 60 dp, and a newly opened activity reads 55 back
        // from progressDefault.
        int height = activity.defaultHeight + dp(60);
        assertEquals(height, prefs.getInt("keyboardHeight", -1));
        assertEquals(55, prefs.getInt("progressDefault", -1));
        assertEquals(height, activity.keyboardImageView.getLayoutParams().height);
        KeyboardHeightActivity again = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        assertEquals(55, again.heightSeekBar.getProgress());
    }

    @Test
    public void fiveStepsAroundTheDefaultHeight() {
        int[] progress = {20, 21, 60, 61, 100};
        // Progress 20 gives minus 20 dp, 21 gives the default, 60 gives plus 60 dp, 61 gives plus
        // 110 dp and 100 gives plus 160 dp, so the steps change between 20 and 21 and between 60
        // and 61.
        int[] added = {-dp(20), 0, dp(60), dp(110), dp(160)};
        for (int i = 0; i < progress.length; i++) {
            dragTo(progress[i]);
            // Each drag updates the static keyboardHeight directly, so all five cases run on the
            // same activity.
            assertEquals("progress " + progress[i], activity.defaultHeight + added[i], KeyboardSettings.keyboardHeight);
        }
    }

    @Test
    public void resetReturnsToTheDefaultAndBackLeaves() {
        dragTo(90);
        // Reset restores defaultHeight in both the store and the preview, and sets the progress to
        // 40 and stores it.
        activity.findViewById(R.id.btn_resetkeyboard).performClick();

        assertEquals(activity.defaultHeight, prefs.getInt("keyboardHeight", -1));
        assertEquals(activity.defaultHeight, activity.keyboardImageView.getLayoutParams().height);
        assertEquals(40, activity.heightSeekBar.getProgress());
        assertEquals(40, prefs.getInt("progressDefault", -1));

        // The back button finishes the activity.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
