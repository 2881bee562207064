package app.ads;

import c.d.b.b.a.l;

import com.quavefen.keyboardforsamsung.ads.AppOpenManager;

public class AppOpenCallback extends l {
    public final AppOpenManager appManager;

    public AppOpenCallback(AppOpenManager appManager) {
        this.appManager = appManager;
    }

    /**
     * On dismissal, drops the used ad, clears the showing flag and loads a fresh one.
     */
    @Override
    public void a() {
        appManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appManager.loadAd();
    }

    @Override
    public void b(c.d.b.b.a.a_2 adError) {
    }

    /**
     * Marks an app-open ad as on screen.
     */
    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
