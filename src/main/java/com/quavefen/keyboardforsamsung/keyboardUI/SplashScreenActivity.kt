/*
 * Decides where the app goes after its splash screen. It starts the ads SDK, fetches Remote Config
 * values, saves ad unit ids, click gaps and counters, may show one full-screen ad, and then opens
 * HomeActivity or StartActivity. onCreate drives this work, and the completion listener of the
 * Remote Config fetch chain writes the stored values and chooses the ad. The next screen is opened
 * in one of three places: at the end of that listener, from an ad's load-failure callback, or from
 * the listener objects handed to a shown ad.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import c.d.b.b.h.a.eq
import c.d.b.b.h.a.fq
import c.d.b.b.h.a.jr
import c.d.b.b.h.a.o10
import c.d.b.b.h.a.rr
import c.d.b.b.h.a.sn
import c.d.b.b.h.a.t10
import c.d.d.a0.q.d_2
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import app.ads.AdFlowCallback
import app.ads.AdManager
import app.ads.AdPrefs
import app.consent.SplashAppOpenListener
import app.consent.SplashInterstitialListener
import app.network.HostLookupTask

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ioskeyboard.iphonekeyboard.R
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME

import java.net.InetAddress
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Apart from the ads SDK setup, the screen keeps its state in the three fields below. remoteConfig
 * and adPrefs are set in onCreate before the fetch starts, so the completion listener can use them
 * without a lateinit failure.
 */
@SuppressLint("WrongConstant")
class SplashScreenActivity : AppCompatActivity() {
    /**
     * Assigned once in onCreate and read again inside the completion listener, where each fetched
     * value is looked up by key.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    // preferences holding the ad configuration
    lateinit var adPrefs: AdPrefs

    /**
     * Log tag for the ad load callbacks and the failed-fetch message; it holds the class's simple
     * name.
     */
    var tag: String = SplashScreenActivity::class.java.simpleName

    /**
     * Opens HomeActivity only when this package appears among the enabled input methods and the
     * system default input method is exactly the SimpleIME component. Every other case opens
     * StartActivity. For example, if the keyboard is enabled but another keyboard is the default,
     * the user goes to StartActivity. Each branch finishes the splash so it cannot be returned to.
     */
    fun routeToStartOrHome() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val packageName = applicationContext.packageName
        // The enabled list is joined into one string and searched for the package name, so the
        // match is a substring test on that text rather than a comparison of entries.
        val activeImi = imm.enabledInputMethodList.toString()
        if (activeImi.contains(packageName)) {
            val defaultComponentName = ComponentName(applicationContext, SimpleIME::class.java)
            // Reads the secure setting that holds the default input method as a flattened
            // component string, then parses it back so it can be compared by ComponentName
            // equality.
            val flattenFromStringDefaultInputMethod =
                ComponentName.unflattenFromString(
                    Settings.Secure.getString(
                        applicationContext.contentResolver,
                        Settings.Secure.DEFAULT_INPUT_METHOD
                    )
                )
            if (defaultComponentName == flattenFromStringDefaultInputMethod) {
                val home1 = Intent(applicationContext, HomeActivity::class.java)
                startActivity(home1)
                finish()
            } else {
                val start = Intent(this, StartActivity::class.java)
                startActivity(start)
                finish()
                // Called after finish(), yet the host lookup inside still blocks the calling
                // thread for up to one second before the finishing check is reached.
                checkInternetAndOpenStart(this)
            }
        } else {
            val start = Intent(this, StartActivity::class.java)
            startActivity(start)
            finish()
            checkInternetAndOpenStart(this)
        }
    }

    /**
     * Opens StartActivity and finishes the given activity only when a network reports connected or
     * connecting and a host lookup returns an address within one second. No network, a timeout, an
     * interruption or a failed lookup all leave address null. In those cases nothing is started,
     * and the only trace is a log line.
     */
    fun checkInternetAndOpenStart(activity: SplashScreenActivity) {
        val connectivityManager = activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
            return
        }
        // resolve a host within one second to tell whether the internet is reachable
        var address: InetAddress? = null
        // A new single-thread executor is created on each call. shutdownNow in finally interrupts
        // its worker whether the lookup finished, failed or timed out.
        val executor = Executors.newSingleThreadExecutor()
        try {
            val future: Future<*> = executor.submit(HostLookupTask.INSTANCE)
            // get waits at most 1000 ms. On TimeoutException the assignment is skipped and address
            // keeps its null value.
            address = future.get(1000, TimeUnit.MILLISECONDS) as InetAddress?
            future.cancel(true)
        } catch (e: InterruptedException) {
            Log.e("TAGcheckspeed", "checkinternetspeed: $e")
        } catch (e: ExecutionException) {
            Log.e("TAGcheckspeed", "checkinternetspeed: $e")
        } catch (e: TimeoutException) {
            Log.e("TAGcheckspeed", "checkinternetspeed: $e")
        } finally {
            executor.shutdownNow()
        }
        // A splash that has already routed and is finishing does not start StartActivity again.
        if (address != null && !address.equals("") && !activity.isFinishing) {
            activity.startActivity(Intent(activity, StartActivity::class.java))
            activity.finish()
        }
    }

    /**
     * Sets the layout and full-screen window, runs the ads SDK setup under its lock, prepares
     * AdPrefs and Remote Config, and starts the fetch whose completion listener decides the next
     * screen. onCreate itself never routes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splashscreenactivity)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // initialize the mobile ads sdk once per process
        val adsSettingManager = fq.a()
        // The check and the write of d happen under the same lock, so two concurrent callers
        // cannot both enter. d is set before the calls, so a failure inside still leaves it set
        // and the block is not retried.
        synchronized(adsSettingManager.b) {
            if (!adsSettingManager.d && !adsSettingManager.e) {
                adsSettingManager.d = true
                try {
                    if (o10.b == null) {
                        o10.b = o10()
                    }
                    o10.b.a(this, null)
                    adsSettingManager.c(this)
                    adsSettingManager.c_4.k2(t10())
                    adsSettingManager.c_4.b()
                    adsSettingManager.c_4.h2(null, ObjectWrapper<Any?>(null))
                    Objects.requireNonNull(adsSettingManager.f)
                    Objects.requireNonNull(adsSettingManager.f)
                    rr.a(this)
                    val initFlag: jr<Boolean> = rr.c3
                    if (!sn.d.c.a(initFlag) && !adsSettingManager.b().endsWith("0")) {
                        c.d.b.b.c.a_2.S1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        adsSettingManager.g = eq(adsSettingManager)
                    }
                } catch (e: RemoteException) {
                    // The RemoteException is logged and swallowed, so onCreate goes on to the
                    // Remote Config fetch even when this setup fails.
                    c.d.b.b.c.a_2.X1("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // Clears the shared AdManager instance each time the splash is created. Every later
        // AdManager use in this class goes through getInstance().
        AdManager.instance = null
        adPrefs = AdPrefs(this)

        // remote fetching
        val firebaseApp = FirebaseApp.getInstance()
        firebaseApp.a()
        // Must be assigned before the fetch below, because the completion listener reads
        // remoteConfig.
        remoteConfig = firebaseApp.d.a(RemoteConfigComponent::class.java).c()

        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        settingsBuilder.a = 0L
        val configSettings = FirebaseRemoteConfigSettings(settingsBuilder, null)

        val config = remoteConfig
        // Tasks.call runs the callable on the given executor and returns a Task. That Task is
        // neither stored nor awaited, so nothing here orders it against the fetch chain started
        // below.
        Tasks.call(config.b, c.d.d.a0.a_2(config, configSettings))

        val fetchConfig = remoteConfig
        val fetchHandler = fetchConfig.f
        // Reads the saved minimum fetch interval, or ConfigFetchHandler's default constant when
        // none was saved, and passes it into the first step of the chain.
        val minimumFetchIntervalInSeconds =
            fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS)

        // Each onSuccessTask step runs only if the step before it succeeded, so a failure anywhere
        // reaches the listener with isSuccessful false. The listener is registered with this
        // activity, and the Tasks API removes activity-scoped listeners when the activity stops. A
        // splash that stops before the fetch ends therefore never routes from here.
        fetchHandler.e.b().continueWithTask(fetchHandler.c_4, d_2(fetchHandler, minimumFetchIntervalInSeconds))
            .onSuccessTask(c.d.d.a0.b_2.a)
            .onSuccessTask(fetchConfig.b, c.d.d.a0.c_2(fetchConfig))
                .addOnCompleteListener(this, object : OnCompleteListener<Boolean> {
                    override fun onComplete(task: Task<Boolean>) {
                        if (task.isSuccessful) {
                            // Both switches are read first. The interstitial switch takes
                            // priority: with both true, only the interstitial is tried and the
                            // app-open ad is never requested.
                            val isEnableSplashKeyboard = remoteConfig.getBoolean("interstitial_enable_splash")
                            val isEnableSplash = remoteConfig.getBoolean("app_open_enable_splash")

                            // Ad unit ids are saved under keys that differ from the remote ones:
                            // native_id goes to adm_native, banner_id to adm_bannerid,
                            // interstitial_id to adm_interstitial. adm_interstitial and app_open
                            // must be written before the loads below read them back from
                            // adPrefs.prefs.
                            adPrefs.editor.putString("adm_native", remoteConfig.getString("native_id")).commit()
                            adPrefs.editor.putString("adm_bannerid", remoteConfig.getString("banner_id")).commit()
                            adPrefs.editor.putString(
                                "adm_interstitial",
                                remoteConfig.getString("interstitial_id")
                            ).commit()
                            adPrefs.editor.putString("app_open", remoteConfig.getString("app_open")).commit()
                            adPrefs.editor.putBoolean(
                                "interstitial_enable_back_press_for_all",
                                remoteConfig.getBoolean("interstitial_enable_back_press_for_all")
                            ).commit()

// Get the gap value from the remote configuration.
                            val keyboardClickGap =
                                remoteConfig.getLong("interstitial_keyboard_click_gap")
                            // A remote gap of 0 is stored as 1; Remote Config also returns 0 for a
                            // missing long key. For example, remote 0 stores 1 and remote 4 stores
                            // 4. Only 0 is replaced, so negative values pass through unchanged.
                            if (keyboardClickGap == 0L) {
                                adPrefs.editor.putLong("interstitial_keyboard_click_gap", 1L).commit()
                            } else {
                                adPrefs.editor.putLong(
                                    "interstitial_keyboard_click_gap",
                                    keyboardClickGap
                                ).commit()
                            }

// Get the gap value from the remote configuration.
                            val tabClickGap = remoteConfig.getLong("interstitial_tab_click_gap")
                            if (tabClickGap == 0L) {
                                adPrefs.editor.putLong("interstitial_tab_click_gap", 1L).commit()
                            } else {
                                adPrefs.editor.putLong("interstitial_tab_click_gap", tabClickGap).commit()
                            }

// Get the gap value from the remote configuration.
                            val interstitialClickGap = remoteConfig.getLong("inters_click_gap_module")
                            // The fetch key and the stored key differ: inters_click_gap_module is
                            // saved as interstitial_click_gap, with the same 0-to-1 rule.
                            if (interstitialClickGap == 0L) {
                                adPrefs.editor.putLong("interstitial_click_gap", 1L).commit()
                            } else {
                                adPrefs.editor.putLong("interstitial_click_gap", interstitialClickGap).commit()
                            }

// Get the gap value from the remote configuration.
                            val backPressClickGap = remoteConfig.getLong("interstitial_backpress_click_module")
                            // Likewise, interstitial_backpress_click_module is saved as
                            // interstitial_backpress_click_gap, again turning 0 into 1.
                            if (backPressClickGap == 0L) {
                                adPrefs.editor.putLong("interstitial_backpress_click_gap", 1L).commit()
                            } else {
                                adPrefs.editor.putLong(
                                    "interstitial_backpress_click_gap",
                                    backPressClickGap
                                ).commit()
                            }

// Set the initial value for keyboardClickCount.
                            AdManager.getInstance().keyboardClickCount = remoteConfig.getLong("interstitial_keyboard_click_init")

// Set the initial value for tabClickCount.
                            AdManager.getInstance().tabClickCount = remoteConfig.getLong("interstitial_tab_click_init")

// Set the initial value for moduleClickCount.
                            AdManager.getInstance().moduleClickCount =
                                remoteConfig.getLong("inters_click_initial_val")

// Set the initial value for backPressCount.
                            AdManager.getInstance().backPressCount =
                                remoteConfig.getLong("interstitial_backpress_click_initial_val")

                            AdManager.getInstance().showInterstitial(
                                this@SplashScreenActivity,
                                object : AdFlowCallback {
                                    override fun onProceed() {
                                    }

                                    override fun onAdDismissed() {
                                    }
                                }
                            )

                            // Tried only when AdManager reports a network and the splash
                            // interstitial switch is on. Otherwise control falls through to the
                            // app-open check.
                            if (AdManager.getInstance()
                                    .isNetworkAvailable(this@SplashScreenActivity) && isEnableSplashKeyboard
                            ) {
                                val requestBuilder = AdRequest.Builder()
                                val adRequest = requestBuilder.build()
                                InterstitialAd.load(
                                    this@SplashScreenActivity,
                                    adPrefs.prefs.getString("adm_interstitial", ""),
                                    adRequest,
                                    object : InterstitialAdLoadCallback() {
                                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                            Log.d(tag, "onAdFailedToLoad: ${loadAdError.message}")
                                            // A failed load routes at once, so a load error does
                                            // not leave the user on the splash.
                                            routeToStartOrHome()
                                        }

                                        override fun onAdLoaded(ad: InterstitialAd) {
                                            val interstitialAd = ad
                                            Log.d(tag, "onAdLoaded: ")
                                            // The listener is attached before show, so it receives
                                            // the events of this showing and takes over routing
                                            // from here.
                                            interstitialAd.setFullScreenContentCallback(SplashInterstitialListener(this@SplashScreenActivity))
                                            interstitialAd.show(this@SplashScreenActivity)
                                        }
                                    }
                                )
                                // This return skips the routeToStartOrHome() at the end of the
                                // callback. After a successful load, routing is left to the
                                // listener passed to the ad; after a failed load, onAdFailedToLoad(...) routes
                                // directly.
                                return
                            }

                            // Reached only when the interstitial branch did not run. This branch
                            // needs both a network and the app-open switch.
                            if (AdManager.getInstance()
                                    .isNetworkAvailable(this@SplashScreenActivity) && isEnableSplash
                            ) {
                                val requestBuilder = AdRequest.Builder()
                                val adRequest = requestBuilder.build()
                                AppOpenAd.load(
                                    this@SplashScreenActivity,
                                    adPrefs.prefs.getString("app_open", ""),
                                    adRequest,
                                    1,
                                    object : AppOpenAd.AppOpenAdLoadCallback() {
                                        override fun onAdLoaded(ad: AppOpenAd) {
                                            val appOpenAd = ad
                                            appOpenAd.setFullScreenContentCallback(SplashAppOpenListener(this@SplashScreenActivity))
                                            appOpenAd.show(this@SplashScreenActivity)
                                        }

                                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                            // Same rule as the interstitial: a failed load routes
                                            // straight on.
                                            routeToStartOrHome()
                                        }
                                    }
                                )
                                // Skips the final routing call, as the interstitial branch does,
                                // because the load callbacks or the ad listener route instead.
                                return
                            }
                        } else {
                            // A failed fetch writes nothing to adPrefs and requests no ad. It
                            // falls through to routing with whatever values adPrefs already holds.
                            Log.d(tag, "onComplete: f")
                        }
                        // Reached when the fetch failed, when AdManager reports no network, or
                        // when both splash ad switches are off.
                        routeToStartOrHome()
                    }
                })
    }

    // Back Press disabled
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }

}
