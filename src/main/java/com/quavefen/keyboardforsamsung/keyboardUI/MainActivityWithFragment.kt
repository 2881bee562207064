/*
 * Hosts the app's main tabbed screen. One container holds the theme, language, fancy-text or
 * settings fragment, and a matching selector image marks the active tab. onCreate loads a banner,
 * picks the first tab from SimpleIME.openSettingsTab and the fontflg extra, and wires four tab
 * buttons. Each button may show an interstitial, gated by a click counter they all share, before
 * swapping the fragment. Back presses are gated by their own counter and an ads flag, and always
 * end by starting HomeActivity and finishing this activity.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import b.m.b.a_2

import c.d.b.b.a.g_2

import app.ads.AdFlowCallback
import app.ads.AdManager
import app.ads.AdPrefs
import app.bralerex.BraleRexFragment
import app.bralerex.LanguageFragment
import app.bralerex.SettingsFragment
import app.bralerex.ThemeFragment

import com.ioskeyboard.iphonekeyboard.R
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME

@SuppressLint("WrongConstant")
class MainActivityWithFragment : AppCompatActivity() {

    /**
     * The only nullable view. When it is null the theme tab gets no listener, while the other
     * three buttons are lateinit and used directly.
     */
    var themeButton: LinearLayout? = null
    lateinit var languageButton: LinearLayout
    lateinit var braleRexButton: LinearLayout
    lateinit var settingButton: LinearLayout
    /**
     * These four images are tab indicators. Each show*Tab method makes exactly one of them visible
     * and hides the rest.
     */
    lateinit var languageSelector: ImageView
    lateinit var themeSelector: ImageView
    lateinit var fancySelector: ImageView
    lateinit var settingSelector: ImageView

    override fun onBackPressed() {
        val adsPrefs: SharedPreferences = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
        adsPrefs.edit()
        // Falls back to a gap of 1, so when the flag is on and no gap is stored, every press
        // qualifies.
        val backPressClickGap = adsPrefs.getLong("interstitial_backpress_click_gap", 1L)
        val adsPrefsForFlag: SharedPreferences = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
        adsPrefsForFlag.edit()

        // Show an interstitial only on every n-th back press, when enabled
        if (adsPrefsForFlag.getBoolean("interstitial_enable_back_press_for_all", false)
            && AdManager.getInstance().backPressCount % backPressClickGap == 0L) {
            AdManager.getInstance().showInterstitial(this, object : AdFlowCallback {
                override fun onAdDismissed() {
                    // HomeActivity is started in all three branches, after the ad when one is
                    // shown, so back always opens HomeActivity before this screen closes.
                    startActivity(Intent(this@MainActivityWithFragment, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    finish()
                }

                override fun onProceed() {
                    startActivity(Intent(this@MainActivityWithFragment, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    finish()
                }
            })
        } else {
            startActivity(Intent(this@MainActivityWithFragment, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
        // Bumped as soon as showInterstitial returns, through the same
        // AdManager.getInstance().backPressCount that KeyboardHeightActivity reads and increments.
        AdManager.getInstance().backPressCount += 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_with_fragment)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The banner is requested on every onCreate, before any tab is chosen.
        AdManager.getInstance().loadBanner(this, findViewById<ViewGroup>(R.id.bannerad), g_2.h)
        themeButton = findViewById(R.id.btn_themeload)
        languageButton = findViewById(R.id.btn_language)
        braleRexButton = findViewById(R.id.btn_bralerex)
        settingButton = findViewById(R.id.btn_setting)

        languageSelector = findViewById(R.id.select_language)
        fancySelector = findViewById(R.id.select_fancy)
        themeSelector = findViewById(R.id.select_theme)
        settingSelector = findViewById(R.id.select_setting)

        // The theme tab is committed first as the default. The branches below may replace it, so
        // the last replaceFragment in onCreate decides what is shown.
        replaceFragment(ThemeFragment())
        themeSelector.visibility = View.VISIBLE
        languageSelector.visibility = View.GONE
        fancySelector.visibility = View.GONE
        settingSelector.visibility = View.GONE

        // When SimpleIME.openSettingsTab is set, the screen opens on the Settings tab instead.
        if (SimpleIME.openSettingsTab) {
            replaceFragment(SettingsFragment())
            themeSelector.visibility = View.GONE
            languageSelector.visibility = View.GONE
            fancySelector.visibility = View.GONE
            settingSelector.visibility = View.VISIBLE
        } else {
            replaceFragment(ThemeFragment())
        }
        // The keyboard's Fonts menu asks for the fancy-text tab.
        if (intent.getBooleanExtra("fontflg", false)) {
            showFancyTab()
        }

        if (themeButton != null) {
            themeButton!!.setOnClickListener(View.OnClickListener {
                // All four tabs share tabClickCount as one click count, separate from the
                // back-press count. With a gap of 2, tab clicks at counts 0, 2 and 4 show an
                // interstitial. The tab opens from either callback, so it switches whether or not
                // an ad appears.
                val interstitial_tab_click_gap = AdPrefs.getInstance(this).interstitialTabClickGap
                // The gap is a Long, compared against 0L, and it is looked up again on every click
                // rather than cached.
                if (AdManager.getInstance().tabClickCount % interstitial_tab_click_gap == 0L) {

                    AdManager.getInstance().showInterstitial(this, object : AdFlowCallback {
                        override fun onProceed() {
                            showThemeTab()
                        }

                        override fun onAdDismissed() {
                            showThemeTab()
                        }
                    })
                } else {
                    showThemeTab()
                }
                // The count moves on before the ad finishes, so a quick second tap already sees
                // the next count.
                AdManager.getInstance().tabClickCount = (AdManager.getInstance().tabClickCount + 1)
            })

        }
        // Same gate as the theme tab, on the shared counter. With a gap of 2, a theme click at
        // count 0 shows an ad, and a following language click sees count 1 and switches without
        // one.
        languageButton.setOnClickListener {
            val interstitial_tab_click_gap = AdPrefs.getInstance(this).interstitialTabClickGap
            if (AdManager.getInstance().tabClickCount % interstitial_tab_click_gap == 0L) {
                AdManager.getInstance().showInterstitial(this, object : AdFlowCallback {
                    override fun onProceed() {
                        showLanguageTab()
                    }

                    override fun onAdDismissed() {
                        showLanguageTab()
                    }
                })
            } else {
                showLanguageTab()
            }
            AdManager.getInstance().tabClickCount =(AdManager.getInstance().tabClickCount + 1)
        }
        // Opens BraleRexFragment, the same fancy-text tab that the fontflg extra selects at
        // startup.
        braleRexButton.setOnClickListener {
            val interstitial_tab_click_gap = AdPrefs.getInstance(this).interstitialTabClickGap
            if (AdManager.getInstance().tabClickCount % interstitial_tab_click_gap == 0L) {
                AdManager.getInstance().showInterstitial(this, object : AdFlowCallback {
                    override fun onProceed() {
                        showFancyTab()
                    }

                    override fun onAdDismissed() {
                        showFancyTab()
                    }
                })
            } else {
                showFancyTab()
            }
            AdManager.getInstance().tabClickCount =(AdManager.getInstance().tabClickCount + 1)

        }

        // The settings tab is also reachable at startup through SimpleIME.openSettingsTab, where
        // onCreate repeats these visibility steps inline.
        settingButton.setOnClickListener {
            val interstitial_tab_click_gap = AdPrefs.getInstance(this).interstitialTabClickGap
            if (AdManager.getInstance().tabClickCount % interstitial_tab_click_gap == 0L) {
                AdManager.getInstance().showInterstitial(this, object : AdFlowCallback {
                    override fun onProceed() {
                        showSettingTab()
                    }

                    override fun onAdDismissed() {
                        showSettingTab()
                    }
                })
            } else {
                showSettingTab()
            }
            AdManager.getInstance().tabClickCount =(AdManager.getInstance().tabClickCount + 1)

        }

    }

    /**
     * Each call builds a fresh fragment, so returning to a tab never reuses the earlier instance
     * or its state.
     */
    private fun showThemeTab() {
        replaceFragment(ThemeFragment())
        themeSelector.visibility = View.VISIBLE
        languageSelector.visibility = View.GONE
        fancySelector.visibility = View.GONE
        settingSelector.visibility = View.GONE
    }

    private fun showLanguageTab() {
        replaceFragment(LanguageFragment())
        themeSelector.visibility = View.GONE
        languageSelector.visibility = View.VISIBLE
        fancySelector.visibility = View.GONE
        settingSelector.visibility = View.GONE
    }

    /**
     * BraleRexFragment is paired with fancySelector, which is why this tab is called fancy here.
     */
    private fun showFancyTab() {
        replaceFragment(BraleRexFragment())
        themeSelector.visibility = View.GONE
        languageSelector.visibility = View.GONE
        fancySelector.visibility = View.VISIBLE
        settingSelector.visibility = View.GONE
    }

    private fun showSettingTab() {
        replaceFragment(SettingsFragment())
        themeSelector.visibility = View.GONE
        languageSelector.visibility = View.GONE
        fancySelector.visibility = View.GONE
        settingSelector.visibility = View.VISIBLE
    }

    /**
     * Every tab switch and the startup choice go through this method into R.id.fragment_container.
     * It always returns true, and no caller here uses the result.
     */
    fun replaceFragment(fragment: Fragment): Boolean {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = a_2(fragmentManager)
        // Operation 2 replaces the fragment in the container
        transaction.f(R.id.fragment_container, fragment, null, 2)
        transaction.d()
        return true
    }
}
