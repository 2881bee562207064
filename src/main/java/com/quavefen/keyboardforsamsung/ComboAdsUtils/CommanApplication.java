/*
 * Sets up app-wide state at startup. It publishes the instance in a static field, opens the
 * "AdsDataPrefs" store, sets a flag there, starts analytics and creates an AppOpenManager.
 */
package com.quavefen.keyboardforsamsung.ComboAdsUtils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavefen.keyboardforsamsung.ads.AppOpenManager;

public class CommanApplication extends Application {
    public static CommanApplication instance;
    public SharedPreferences prefs;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext();

        instance = this;
        MultiDex.install(this);
        prefs = getApplicationContext().getSharedPreferences("AdsDataPrefs", Context.MODE_PRIVATE);

        // The flag is written true on every launch, and apply() saves it asynchronously.
        instance.prefs.edit().putBoolean("isdatawritefirst", true).apply();
        FirebaseAnalytics.getInstance(this);

        // No reference is kept here; the manager stays reachable through the activity and process
        // lifecycle callbacks it registers itself with.
        new AppOpenManager(this);
    }
}
