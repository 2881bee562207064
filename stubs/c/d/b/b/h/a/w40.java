// Stand-in for the Google Mobile Ads SDK's native-ad listener wrapper.
package c.d.b.b.h.a;

import c.d.b.b.a.b0.b_2;

public class w40 {
    public w40(b_2.c_2 listener) {}
}
