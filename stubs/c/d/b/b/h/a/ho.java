// Stand-in for the Google Mobile Ads SDK's ad-loader builder; the loader it builds reports failure.
package c.d.b.b.h.a;

import android.os.RemoteException;

public class ho {
    public km adListener;

    /**
     * The listener is ignored, so no native ad ever reaches it.
     */
    public void X2(w40 nativeAdListener) throws RemoteException {}

    public void o1(km adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public lq b() throws RemoteException {
        lq adLoader = new lq(new mq());
        adLoader.adListener = adListener;
        return adLoader;
    }
}
