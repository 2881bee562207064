// Stand-in for Google Mobile Ads InterstitialAdLoadCallback.
package c.d.b.b.a.z;

import c.d.b.b.a.m;

public abstract class b_2 {
    public void a(m loadAdError) {}

    public void b(Object ad) {}
}
