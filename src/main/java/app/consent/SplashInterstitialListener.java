package app.consent;

import c.d.b.b.a.a_2;
import c.d.b.b.a.l;

import com.quavefen.keyboardforsamsung.keyboardUI.SplashScreenActivity$AdLoader$InterstitialCallback;

/**
 * Both overrides end in continueAfterAd on the splash activity, reached through the two outer
 * this$ links. The error argument is not inspected.
 */
public class SplashInterstitialListener extends l {
    public final SplashScreenActivity$AdLoader$InterstitialCallback callback;

    public SplashInterstitialListener(SplashScreenActivity$AdLoader$InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        this.callback.this$1.this$0.continueAfterAd();
    }

    @Override
    public void b(a_2 error) {
        this.callback.this$1.this$0.continueAfterAd();
    }
}
