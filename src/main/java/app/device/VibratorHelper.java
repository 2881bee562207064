/*
 * A single shared instance whose vibrator field stays null until other code assigns it.
 */
package app.device;

import android.os.Vibrator;

/**
 * One shared holder of the system Vibrator; the keyboard fetches it once and reuses it.
 */
public class VibratorHelper {

    public static VibratorHelper instance = new VibratorHelper();

    public Vibrator vibrator;
}
