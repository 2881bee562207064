// Stand-in for Google Mobile Ads InterstitialAd: every load fails.
package c.d.b.b.a.z;

import android.app.Activity;
import android.content.Context;

import c.d.b.b.a.f_2;
import c.d.b.b.a.l;
import c.d.b.b.a.m;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, f_2 adRequest, b_2 loadCallback) {
        loadCallback.a(new m("No fill."));
    }

    public abstract void b(l fullScreenContentCallback);

    public abstract void d(Activity activity);
}
