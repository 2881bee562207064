/*
 * Loads and shows an app-open ad when the app returns to the foreground. Activity callbacks track
 * the current activity, and the process lifecycle calls onStart on each return to the foreground.
 * There a loaded ad is shown over the current activity if none is already showing. Otherwise a
 * load starts, and its callback stores the ad for the next foreground event. The static isDisabled
 * flag skips both.
 */
package com.quavefen.keyboardforsamsung.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenCallback;

import com.quavefen.keyboardforsamsung.ComboAdsUtils.CommanApplication;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static final String TAG = AppOpenManager.class.getSimpleName();
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * While this is non-null, loadAd returns at once, so at most one ad is cached.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so every manager shares it; onStart won't show an ad while it is true.
     */
    public static boolean isShowingAd = false;
    public static boolean isDisabled = false;

    public final CommanApplication application;
    /**
     * Last activity reported as started or resumed, or null after any destroy; it hosts the ad and
     * supplies the ad settings store.
     */
    public Activity currentActivity;

    public AppOpenManager(CommanApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd () {
        if (appOpenAd != null ) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(TAG, "onAdLoaded: ");
                        appOpenAd = ad;

                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // This needs an activity to have started since the last destroy; if no "app_open" id is
        // stored, the empty default goes to the load.
        SharedPreferences preferences = currentActivity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        preferences.edit();
        // The ad unit id is read from the stored ads settings
        String adUnitId = preferences.getString("app_open", "");
        AppOpenAd.load(this.application, adUnitId, request,
                1, loadCallback);
    }

    /**
     * Process-level ON_START, delivered through the lifecycle adapter when the first activity
     * starts after the app was in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(!isDisabled){
            if (!isShowingAd && appOpenAd != null ) {
                Log.d(TAG, "Will show ad.");
                AppOpenCallback appOpenCallback =
                        new AppOpenCallback(this);
                appOpenAd.setFullScreenContentCallback(appOpenCallback);
                appOpenAd.show(currentActivity);
            } else {
                Log.d(TAG, "Can not show ad.");
                loadAd();
            }
        }
        Log.d(TAG, "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the field, even one that isn't current, until the next
        // start or resume sets it again.
        currentActivity = null;
    }
}
