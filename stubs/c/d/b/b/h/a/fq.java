// Stand-in for the Google Mobile Ads SDK's settings manager (MobileAds initialisation internals).
package c.d.b.b.h.a;

import android.content.Context;

public class fq {
    private static final fq instance = new fq();
    public final Object b = new Object();
    public final Manager c_4 = new Manager();
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public eq g;

    public static fq a() {
        return instance;
    }

    public void c(Context context) {}

    public String b() {
        return "0";
    }

    public static class Manager {
        public void k2(t10 adapterCreator) {}

        public void b() {}

        public void h2(String adUnitId, com.google.android.gms.dynamic.ObjectWrapper<?> wrapper) {}
    }
}
