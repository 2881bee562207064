// Stand-in for the Google Mobile Ads SDK's native-ad listener wrapper.
package c.d.b.b.h.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class w40 {
    public w40(NativeAd.OnNativeAdLoadedListener listener) {}
}
