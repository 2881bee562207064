// Stand-in for the Google Mobile Ads SDK's ad-request converter.
package c.d.b.b.h.a;

import android.content.Context;

public class rm {
    public static final rm a = new rm();

    public bq a(Context context, bq adRequest) {
        return adRequest;
    }
}
