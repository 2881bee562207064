// Stand-in for the Google Mobile Ads SDK's flag registry.
package c.d.b.b.h.a;

import android.content.Context;

public class rr {
    public static final jr<Boolean> c3 = new jr<>(true);

    public static void a(Context context) {}
}
