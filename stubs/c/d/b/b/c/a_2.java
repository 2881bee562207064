// Stand-in for the Google Mobile Ads SDK's logging helper.
package c.d.b.b.c;

import android.util.Log;

public class a_2 {
    public static void S1(String message) {
        Log.i("Ads", message);
    }

    public static void X1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void U1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
