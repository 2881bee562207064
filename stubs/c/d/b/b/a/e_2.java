// Stand-in for Google Mobile Ads AdLoader.
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.h.a.lq;
import c.d.b.b.h.a.rm;

public class e_2 {
    public final rm a;
    public final Context b;
    public final lq c_4;

    public e_2(Context context, lq adLoader, rm requestFactory) {
        a = requestFactory;
        b = context;
        c_4 = adLoader;
    }
}
