// Stand-in for Google Mobile Ads BaseAdView: an empty view; no banner ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import c.d.b.b.a.g_2;

public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest adRequest) {}
}
