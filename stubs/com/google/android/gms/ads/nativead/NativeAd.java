// Stand-in for Google Mobile Ads NativeAd (with its OnNativeAdLoadedListener).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /**
     * The real listener declares onNativeAdLoaded; this one declares nothing.
     */
    public interface OnNativeAdLoadedListener {}
}
