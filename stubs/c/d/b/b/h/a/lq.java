// Stand-in for the Google Mobile Ads SDK's ad loader: every load fails.
package c.d.b.b.h.a;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class lq {
    public km adListener;

    public lq(mq loader) {}

    public void W(bq adRequest) throws RemoteException {
        if (adListener != null) {
            adListener.a.onAdFailedToLoad(new LoadAdError("No fill."));
        }
    }
}
