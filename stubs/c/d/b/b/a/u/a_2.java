// Stand-in for Google Mobile Ads AppOpenAd (with its AppOpenAdLoadCallback a_3): every load fails.
package c.d.b.b.a.u;

import android.app.Activity;
import android.content.Context;

import c.d.b.b.a.f_2;
import c.d.b.b.a.l;
import c.d.b.b.a.m;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, f_2 adRequest, int orientation, a_3 loadCallback) {
        loadCallback.a(new m("No fill."));
    }

    public abstract void b(l fullScreenContentCallback);

    public abstract void c(Activity activity);

    public abstract static class a_3 {
        public void a(m loadAdError) {}

        public void b(Object ad) {}
    }
}
