package app.consent;

import c.d.b.b.a.a_2;
import c.d.b.b.a.l;

import com.quavefen.keyboardforsamsung.keyboardUI.SplashScreenActivity;

/**
 * Both overrides route the splash activity on. The error argument is not inspected.
 */
public class SplashInterstitialListener extends l {
    public final SplashScreenActivity callback;

    public SplashInterstitialListener(SplashScreenActivity callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        this.callback.routeToStartOrHome();
    }

    @Override
    public void b(a_2 error) {
        this.callback.routeToStartOrHome();
    }
}
