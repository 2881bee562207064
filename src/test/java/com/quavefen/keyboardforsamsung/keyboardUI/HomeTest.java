/*
 * Tests the home screen. On first start a consent dialog is shown: accepting stores the agreement,
 * copies the dictionary and loads the words, and cancelling closes the app. Once consent is given,
 * the home buttons open the theme store, wallpapers, rating, share and privacy pages, and back
 * shows a rate dialog. agreedHome stores ISAGREE in PREF_PROFILE before building the activity, so
 * those tests skip the dialog. Each opened screen is checked through the started intents that
 * Robolectric records.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.ads.AdManager;
import app.device.KeyboardSettings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.ioskeyboard.iphonekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static HomeActivity agreedHome() {
        // The flag is committed before the activity is built and set up, so it is already stored
        // when the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_PROFILE", 0).edit().putBoolean("ISAGREE", true).commit();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void agreeingStoresConsentAndOpensTheHome() {
        // With tasks running inline and wordsLoaded cleared, the loading that accept triggers
        // shows in the assertions below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        KeyboardSettings.wordsLoaded = false;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.consentDialog.isShowing());
        home.consentDialog.findViewById(R.id.accept).performClick();
        // idle runs the work posted by accept before the dialog, file and words are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(home.consentDialog.isShowing());
        assertTrue(home.getSharedPreferences("PREF_PROFILE", 0).getBoolean("ISAGREE", false));
        assertTrue(new File(home.getFilesDir(), "dictionaries/English.txt").length() > 0);
        assertTrue(KeyboardSettings.wordsLoaded);
        assertTrue(KeyboardSettings.words.size() >= 3000);

        home.findViewById(R.id.btnn_themestore).performClick();
        assertEquals(MainActivityWithFragment.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheThemes() {
        HomeActivity home = agreedHome();
        // A stub interstitial keeps the callback the app sets on it and reports a show failure as
        // soon as show is called.
        AdManager.getInstance().interstitialAd = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError("Ad failed to show."));
            }
        };
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        home.findViewById(R.id.btnn_themestore).performClick();
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.INITIALIZED);
        assertEquals(MainActivityWithFragment.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Even after the failure the theme screen still opens, and the manager's interstitialAd is
        // left null.
        assertNull(AdManager.getInstance().interstitialAd);
    }

    @Test
    public void cancellingConsentClosesTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.consentDialog.findViewById(R.id.cancel).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void wallpaperButtonOpensWallpapersOutsideTheSetup() {
        // The flag is set true first, so the test shows that the home wallpaper button resets it
        // to false.
        OneStepActivity.wallpaperOpened = true;
        HomeActivity home = agreedHome();
        home.findViewById(R.id.btnn_wallpaper).performClick();
        assertEquals(WallpaperActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(OneStepActivity.wallpaperOpened);
    }

    @Test
    public void rateFallsBackToTheWebStoreAndShareAndPrivacyOpenTheirPages() {
        HomeActivity home = agreedHome();
        // With checkActivities on, only intents that resolve can start, and only the web store
        // link is given a handler here, so the rate button must end up opening that link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.btnn_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        // Checking is turned off again so that share and privacy can start without registered
        // handlers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        home.findViewById(R.id.btnn_share).performClick();
        // The share intent carries its message in EXTRA_TEXT.
        assertEquals("Download Samsung Keyboard Now : https://play.google.com/store/apps/details?id=com.ioskeyboard.iphonekeyboard",
                shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.btnn_privacy).performClick();
        assertEquals("https://policy-site.example/privacy-policy.html", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensTheRateDialogWhoseYesOpensTheStore() {
        HomeActivity home = agreedHome();
        // Back on the home screen opens the rate dialog instead of leaving; its yes button closes
        // it and opens the store page for this package.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }
}
