/*
 * Robolectric tests of SimpleIME feedback, driven through ImeHost. With sound off, pressing a key
 * shows the preview popup, and a hardware key-up or a full key press leaves the preview field
 * null. After characters are deleted, a shake reported by the accelerometer restores the text,
 * once per shake.
 */
package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.device.KeyboardSettings;
import app.device.SensorHelper;
import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
public class KeyboardFeedbackTest {

    @Test
    public void keyPreviewFollowsItsOwnSettingWithSoundOffAndAKeyReleaseOrHardwareKeyUpClosesIt() {
        ImeHost host = new ImeHost();
        // Sound is turned off to show that the preview follows only its own setting.
        KeyboardSettings.soundEnabled = false;
        // What the keyboard view's first draw does.
        SimpleIME.keyboardView.keys = SimpleIME.keyboardView.getKeyboard().getKeys();
        host.ime.onPress('q');
        assertTrue(SimpleIME.keyboardView.previewPopup.isShowing());

        // After the hardware key-up, the popup field is cleared to null, not just hidden.
        host.ime.onKeyUp(KeyEvent.KEYCODE_Q, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_Q));
        assertNull(SimpleIME.keyboardView.previewPopup);

        // After a full press of another key, the preview field is still null.
        host.press('w');
        assertNull(SimpleIME.keyboardView.previewPopup);
    }

    @Test
    public void shakeAfterDeletingRestoresTheText() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Clears SensorHelper's cached availability and listening flag, which earlier tests may
        // have set, before the keyboard is built and the new accelerometer is registered.
        SensorHelper.INSTANCE.setAvailable(null);
        SensorHelper.listening = false;
        ImeHost host = new ImeHost();
        host.type("hello");
        // Two presses of -5 take "hello" down to "hel".
        host.press(-5);
        host.press(-5);
        assertEquals("hel", host.text());

        // Sensor timestamps are in nanoseconds, so these two readings are one second apart. The x
        // value jumps from 0 to 30 between them, which the test expects to count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(1000000000L).setValues(new float[]{0, 0, 9}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(2000000000L).setValues(new float[]{30, 0, 9}).build());
        assertEquals("hello", host.text());

        // The same shake's next reading, 20 ms later, is not a second shake.
        host.press(-5);
        // This reading comes only 20 ms after the shake, so the deleted "o" is not restored and
        // the text stays "hell".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(2020000000L).setValues(new float[]{0, 0, 9}).build());
        assertEquals("hell", host.text());
    }
}
