// Stand-in for Google Mobile Ads NativeAd (with its OnNativeAdLoadedListener c_2).
package c.d.b.b.a.b0;

public abstract class b_2 {
    public interface c_2 {}
}
