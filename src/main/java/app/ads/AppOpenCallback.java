/*
 * Full-screen callback for an AppOpenManager's ad: it sets AppOpenManager.isShowingAd when the ad
 * appears, and on dismissal clears that flag, drops the used ad and calls loadAd for the next one.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.quavefen.keyboardforsamsung.ads.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appManager;

    public AppOpenCallback(AppOpenManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
