package app.consent;

import c.d.b.b.a.a_2;
import c.d.b.b.a.l;

import com.quavefen.keyboardforsamsung.keyboardUI.SplashScreenActivity;

/**
 * Both overrides route on, so the splash proceeds whichever callback fires. The error
 * argument is never read.
 */
public class SplashAppOpenListener extends l{
    public final SplashScreenActivity callback;

    public SplashAppOpenListener(SplashScreenActivity callback) {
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
