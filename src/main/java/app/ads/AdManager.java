/*
 * Process-wide helper that loads native, banner and interstitial ads, reading each ad unit id from
 * the ADS_PREFS shared preferences under its own key. Each load first checks connectivity and
 * gives up quietly when offline. Interstitials follow a two-call pattern: a call with no ad ready
 * lets the caller proceed at once and starts a load, and a later call shows the loaded ad. The
 * caller's AdFlowCallback is kept in a field so the show callbacks can reach it.
 * AppOpenManager.isDisabled is raised while an interstitial is on screen and lowered when it
 * closes or fails to show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.d.b.b.a.g_2;
import c.d.b.b.h.a.aq;
import c.d.b.b.h.a.bq;
import c.d.b.b.h.a.ho;
import c.d.b.b.h.a.km;
import c.d.b.b.h.a.ln;
import c.d.b.b.h.a.lq;
import c.d.b.b.h.a.mq;
import c.d.b.b.h.a.on;
import c.d.b.b.h.a.qn;
import c.d.b.b.h.a.rm;
import c.d.b.b.h.a.t10;
import c.d.b.b.h.a.w40;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.quavefen.keyboardforsamsung.ads.AppOpenManager;

public class AdManager {
    public static final String TAG = "a";
    public InterstitialAd interstitialAd;
    /**
     * True while an interstitial load is in flight; set before the load starts and cleared by
     * either load callback, so overlapping calls proceed without starting a second load.
     */
    public boolean isLoading = false;
    public long keyboardClickCount = 0;
    public long tabClickCount = 0;
    public long moduleClickCount = 0;
    public long backPressCount = 0;
    public static AdManager instance;
    /**
     * Callback of the most recent showInterstitial call; every call overwrites it, including the
     * null passed when the next ad is preloaded after a dismissal.
     */
    public AdFlowCallback callback;

    /**
     * Creates the instance on the first call and returns that same one afterwards; there is no
     * locking.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Counts the device as online when an active network exists and is connected or connecting;
     * with no active network the result is false.
     */
    public boolean isNetworkAvailable(Activity activity) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows loadingText, then builds a native ad loader for the adm_native unit and sends one
     * request; on load failure both loadingText and nativeAdView are hidden. When offline it hides
     * both at once without requesting.
     */
    public void loadNativeAd(Activity activity, NativeAdView nativeAdView, TextView loadingText, boolean isSmallNative) {

        loadingText.setVisibility(View.VISIBLE);

        if (isNetworkAvailable(activity)) {

            String strNativeAdsID;
            SharedPreferences adPrefs = activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            adPrefs.edit();
            strNativeAdsID = adPrefs.getString("adm_native", "");
            Log.d(TAG, "AmNativeLoad: strNativeAdsID: " + strNativeAdsID);

            Preconditions.checkNotNull(activity, "context cannot be null");
            on adLoaderFactory = qn.f.b;
            ho adLoaderBuilder = (ho) new ln(adLoaderFactory, activity, strNativeAdsID, new t10()).d(activity, false);

            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {};
            // Each builder step catches RemoteException and only logs it, so the request below is
            // still sent after a failed step.
            try {
                adLoaderBuilder.X2(new w40(nativeAdLoadedListener));
            } catch (RemoteException e) {
                c.d.b.b.c.a_2.X1("Failed to add google native ad listener", e);
            }

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    loadingText.setVisibility(View.GONE);
                    nativeAdView.setVisibility(View.GONE);
                    Log.d(TAG, "onAdFailedToLoad: native: " + loadAdError.getMessage());

                }
            };
            try {
                adLoaderBuilder.o1(new km(adListener));
            } catch (RemoteException e) {
                c.d.b.b.c.a_2.X1("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            // If building throws RemoteException, a substitute loader is created so the load call
            // below still has an object to call.
            try {
                adLoader = new AdLoader(activity, adLoaderBuilder.b(), rm.a);
            } catch (RemoteException e) {
                c.d.b.b.c.a_2.U1("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new lq(new mq()), rm.a);
            }

            aq requestBuilder = new aq();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            bq adRequest = new bq(requestBuilder);
            try {
                adLoader.c_4.W(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                c.d.b.b.c.a_2.U1("Failed to load ad.", e);
            }
        } else {
            loadingText.setVisibility(View.GONE);
            nativeAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a banner of the given size for the adm_bannerid unit into a new AdView and makes it
     * the only child of adContainer, filling it; does nothing when offline or when adContainer is
     * null.
     */
    public void loadBanner(Activity activity, ViewGroup adContainer, g_2 size) {
        if (!isNetworkAvailable(activity) || adContainer == null) return;

        String bannerAdId;
        SharedPreferences adPrefs = activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        adPrefs.edit();
        bannerAdId = adPrefs.getString("adm_bannerid", "");
        BaseAdView mAdView = new AdView(activity);
        mAdView.setAdSize(size);
        mAdView.setAdUnitId(bannerAdId);
        AdRequest.Builder builder = new AdRequest.Builder();
        mAdView.loadAd(builder.build());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Clears earlier children so repeated calls replace the previous banner instead of
        // stacking views.
        adContainer.removeAllViews();
        adContainer.addView(mAdView, layoutParams);

    }

    /**
     * Traced cases: while a load is pending or when offline, onProceed runs and nothing else
     * happens; with no ad stored, onProceed runs and a load begins, so this call never shows an
     * ad; with an ad stored, it is shown and the callback later gets onAdDismissed on close, or
     * onProceed on show failure or when the app is not in the foreground.
     */
    public void showInterstitial(Activity activity, AdFlowCallback callback) {
        Log.d(TAG, "loadOrShowAdmInterstial: ");
        this.callback = callback;
        if (isLoading || !isNetworkAvailable(activity)) {
            if (this.callback != null) {
                this.callback.onProceed();
            }
            return;
        }
        if (interstitialAd == null) {

            // The caller is released before the load starts, so the ad loaded here is only shown
            // by a later call.
            if (this.callback != null) {
                this.callback.onProceed();
            }

            isLoading = true;

            String admInterstitialId = "";
            SharedPreferences adPrefs = activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            adPrefs.edit();
            admInterstitialId = adPrefs.getString("adm_interstitial", "");
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            InterstitialAd.load(
                    activity,
                    admInterstitialId,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                            // Clearing isLoading on failure lets the next call try the load again.
                            isLoading = false;
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            InterstitialAd loadedAd = ad;
                            Log.d(TAG, "onAdLoaded: ");
                            isLoading = false;
                            interstitialAd = loadedAd;
                        }
                    }
            );
        } else {
            // For a finishing activity it returns without invoking the callback, and the stored ad
            // is kept for a later call.
            if (activity == null || activity.isFinishing()) return;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Order matters: app-open ads are re-enabled and the used ad dropped before
                    // the caller is told, so the call at the end finds no ad and starts loading
                    // the next one; its null callback replaces the stored one.
                    AppOpenManager.isDisabled = false;
                    interstitialAd = null;
                    AdFlowCallback currentCallback = AdManager.this.callback;
                    if (currentCallback != null) {
                        currentCallback.onAdDismissed();
                    }
                    showInterstitial(activity, null); // pre-load next ad
                }

                // On show failure the ad is dropped and the caller proceeds.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Also re-enables app-open ads, which were disabled just before show.
                    AppOpenManager.isDisabled = false;
                    interstitialAd = null;
                    if (AdManager.this.callback != null) {
                        AdManager.this.callback.onProceed();
                    }
                }
            });

            // Shows only when the whole process is at least STARTED, meaning some activity of it
            // is visible; otherwise the caller proceeds and the ad stays stored.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                AppOpenManager.isDisabled = true;
                interstitialAd.show(activity);
            } else {
                if (this.callback != null) {
                    this.callback.onProceed();
                }
            }
        }
    }


}
