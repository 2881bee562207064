/*
 * Lets a full-screen ad hand control back to the splash screen. Whether the user closes the ad or
 * it cannot be shown at all, the same SplashScreenActivity continues with routeToStartOrHome.
 */
package app.consent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.quavefen.keyboardforsamsung.keyboardUI.SplashScreenActivity;

/**
 * Both overrides route on, so the splash proceeds whichever callback fires. The error
 * argument is never read.
 */
public class SplashAppOpenListener extends FullScreenContentCallback{
    public final SplashScreenActivity callback;

    public SplashAppOpenListener(SplashScreenActivity callback) {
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
