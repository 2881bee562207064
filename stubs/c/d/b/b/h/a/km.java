// Stand-in for the Google Mobile Ads SDK's AdListener wrapper.
package c.d.b.b.h.a;

import com.google.android.gms.ads.AdListener;

public class km {
    public final AdListener a;

    public km(AdListener adListener) {
        a = adListener;
    }
}
