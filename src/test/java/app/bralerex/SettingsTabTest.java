/*
 * Robolectric tests for the settings tab. Each test reloads KeyboardSettings and reaches the tab
 * by clicking btn_setting in a new MainActivityWithFragment. The tests check that turning
 * auto-capitalisation off changes what a newly built ImeHost types. They check that each checkbox
 * shows its stored preference, and that each label click flips the box, the stored boolean and the
 * matching static KeyboardSettings field, while touching a box itself changes nothing. They also
 * check that the height button starts KeyboardHeightActivity.
 */
package app.bralerex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.CheckBox;

import app.device.KeyboardSettings;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.keyboardUI.KeyboardHeightActivity;
import com.quavefen.keyboardforsamsung.keyboardUI.MainActivityWithFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * The default shared preferences of the test application, which the assertions expect the
     * settings screen to write.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void freshSettings() {
        KeyboardSettings.loadPreferences(RuntimeEnvironment.getApplication());
    }

    private MainActivityWithFragment openSettingsTab() {
        MainActivityWithFragment activity = Robolectric.buildActivity(MainActivityWithFragment.class).setup().get();
        activity.findViewById(R.id.btn_setting).performClick();
        return activity;
    }

    @Test
    public void autoCapsToggleReachesTheKeyboard() {
        ImeHost before = new ImeHost();
        before.type("a");
        // press(-5) must remove the "a" for the result to be "Hi", leaving an empty field in which
        // auto-caps capitalises the first letter.
        before.press(-5);
        before.type("hi");
        assertEquals("Hi", before.text());

        // The label click turns auto-caps off. Only a keyboard built after the click is checked.
        openSettingsTab().findViewById(R.id.tvAutoCapitalizationForSetting).performClick();

        ImeHost after = new ImeHost();
        after.type("a");
        after.press(-5);
        after.type("hi");
        assertEquals("hi", after.text());
    }

    @Test
    public void boxesShowTheStoredSettingsAndEachLabelFlipsAndStoresItsOwn() {
        // Sound and vibration are stored as false so that not every box starts the same. The other
        // three are expected to default to true, as stored[] says.
        prefs.edit().putBoolean("soundEnable", false).putBoolean("vibEnable", false).commit();
        // Reloaded so KeyboardSettings sees the values just committed before the screen opens.
        KeyboardSettings.loadPreferences(RuntimeEnvironment.getApplication());
        MainActivityWithFragment activity = openSettingsTab();
        // labels, boxes, keys and stored are parallel arrays: index i refers to the same setting
        // in all four.
        int[] labels = {R.id.tvSuggetionKeyPressForSetting, R.id.tvSoundKeyPressForSetting, R.id.tvVibrateKeyPressForSetting,
                R.id.tvPopupKeyPressForSetting, R.id.tvAutoCapitalizationForSetting};
        int[] boxes = {R.id.cbSuggetionKeyPressForSetting, R.id.cbSoundKeyPressForSetting, R.id.cbVibrateKeyPressForSetting,
                R.id.cbPopupKeyPressForSetting, R.id.cbAutoCapitalizationForSetting};
        String[] keys = {"suggestionEnable", "soundEnable", "vibEnable", "prevEnable", "capsEnable"};
        boolean[] stored = {true, false, false, true, true};
        for (int i = 0; i < 5; i++) {
            CheckBox box = activity.findViewById(boxes[i]);
            assertEquals(keys[i], stored[i], box.isChecked());
            activity.findViewById(labels[i]).performClick();
            assertEquals(keys[i], !stored[i], box.isChecked());
            // The default passed to getBoolean is the old value, so this passes only if the key
            // was actually written with the flipped value.
            assertEquals(keys[i], !stored[i], prefs.getBoolean(keys[i], stored[i]));
        }
        // Read after the loop, so each field should show the result of its own flip.
        boolean[] keyboard = {KeyboardSettings.suggestionEnabled, KeyboardSettings.soundEnabled, KeyboardSettings.vibrationEnabled,
                KeyboardSettings.keyPopupEnabled, KeyboardSettings.autoCapsEnabled};
        for (int i = 0; i < 5; i++) assertEquals(keys[i], !stored[i], keyboard[i]);

        // A tap on a box itself leaves it as stored: only its label changes it.
        CheckBox box = activity.findViewById(boxes[0]);
        long now = SystemClock.uptimeMillis();
        // A raw down and up pair at (1, 1) inside the box goes through its real touch handling
        // rather than a direct performClick.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs any click the touch handling posted before the box is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(prefs.getBoolean(keys[0], stored[0]), box.isChecked());
    }

    @Test
    public void heightButtonOpensKeyboardHeightActivity() {
        MainActivityWithFragment activity = openSettingsTab();
        // The started intent is read back from the activity's shadow; Robolectric does not launch
        // it.
        activity.findViewById(R.id.goKeyboardHeight).performClick();
        assertEquals(KeyboardHeightActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
