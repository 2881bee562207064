// Stand-in for OneSignal: nothing is sent.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    public static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;

    /**
     * Empty, unlike the real SDK start.
     */
    public static void initWithContext(Context context) {}

    public static void setAppId(String appId) {}

    public enum LOG_LEVEL { NONE, VERBOSE }
}
