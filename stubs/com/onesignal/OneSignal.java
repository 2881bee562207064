// Stand-in for OneSignal: nothing is sent.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static LOG_LEVEL g = LOG_LEVEL.NONE;
    public static LOG_LEVEL f_3 = LOG_LEVEL.NONE;

    public static void z(Context context) {}

    public static void O(String appId) {}

    public enum LOG_LEVEL { NONE, VERBOSE }
}
