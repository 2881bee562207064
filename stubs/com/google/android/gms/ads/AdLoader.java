// Stand-in for Google Mobile Ads AdLoader (its fields keep the SDK's internal names).
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.b.h.a.lq;
import c.d.b.b.h.a.rm;

public class AdLoader {
    public final rm a;
    public final Context b;
    public final lq c_4;

    public AdLoader(Context context, lq adLoader, rm requestFactory) {
        a = requestFactory;
        b = context;
        c_4 = adLoader;
    }
}
