// Stand-in for the Google Mobile Ads SDK's call that builds an ad-loader builder.
package c.d.b.b.h.a;

import android.content.Context;

public class ln {
    public ln(on factory, Context context, String adUnitId, t10 adapterCreator) {}

    public Object d(Context context, boolean remote) {
        return new ho();
    }
}
