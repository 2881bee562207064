/*
 * Keeps the splash flow from stalling on an ad. Dismissal and failure to show are the two outcomes
 * that call routeToStartOrHome on the stored splash activity. Any other callback event falls
 * through to the empty default methods of FullScreenContentCallback.
 */
package app.consent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.quavefen.keyboardforsamsung.keyboardUI.SplashScreenActivity;

/**
 * Both overrides route the splash activity on. The error argument is not inspected.
 */
public class SplashInterstitialListener extends FullScreenContentCallback {
    public final SplashScreenActivity callback;

    public SplashInterstitialListener(SplashScreenActivity callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.callback.routeToStartOrHome();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        this.callback.routeToStartOrHome();
    }
}
