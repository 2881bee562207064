// Stand-in for the Google Mobile Ads SDK's ad loader: every load fails.
package c.d.b.b.h.a;

import android.os.RemoteException;

import c.d.b.b.a.m;

public class lq {
    public km adListener;

    public lq(mq loader) {}

    public void W(bq adRequest) throws RemoteException {
        if (adListener != null) {
            adListener.a.c(new m("No fill."));
        }
    }
}
