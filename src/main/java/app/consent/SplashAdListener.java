package app.consent;

import c.d.b.b.a.a_2;
import c.d.b.b.a.l;

import com.quavefen.keyboardforsamsung.keyboardUI.SplashScreenActivity$AdLoader$AdCallback;

/**
 * Both overrides call continueAfterAd, so the splash proceeds whichever callback fires. The error
 * argument is never read.
 */
public class SplashAdListener extends l{
    public final SplashScreenActivity$AdLoader$AdCallback callback;

    public SplashAdListener(SplashScreenActivity$AdLoader$AdCallback callback) {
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
