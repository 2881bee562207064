// Stand-in for the Google Mobile Ads SDK's adapter registry.
package c.d.b.b.h.a;

import android.content.Context;

public class o10 {
    public static o10 b;

    public void a(Context context, String adUnitId) {}
}
