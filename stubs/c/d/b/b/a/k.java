// Stand-in for Google Mobile Ads BaseAdView: an empty view; no banner ever loads.
package c.d.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class k extends FrameLayout {
    public k(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void a(f_2 adRequest) {}
}
