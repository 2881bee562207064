// Stand-in for the Google Mobile Ads SDK's AdListener wrapper.
package c.d.b.b.h.a;

import c.d.b.b.a.c_2;

public class km {
    public final c_2 a;

    public km(c_2 adListener) {
        a = adListener;
    }
}
