/*
 * Lets the user preview and reset the keyboard's height. onCreate measures the screen, sizes a
 * preview image of the current theme to KeyboardSettings.keyboardHeight, and hands the seek bar to
 * KeyboardHeightSeekListener, which receives the activity itself. The reset button always goes
 * through an interstitial. From either ad callback, applyHeightAndReset puts the height back to a
 * third of the screen and saves it under the keys keyboardHeight and progressDefault. Back presses
 * show an interstitial only when the ads prefs enable it and the back-press counter hits the
 * configured gap, and every branch ends the activity.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity

import app.ads.AdFlowCallback
import app.ads.AdManager
import app.consent.KeyboardHeightSeekListener
import app.device.KeyboardSettings

import com.ioskeyboard.iphonekeyboard.R

class KeyboardHeightActivity : AppCompatActivity() {

    @JvmField var defaultHeight: Int = 0
    lateinit var keyboardImageView: ImageView
    lateinit var heightSeekBar: SeekBar
    lateinit var resetButton: RelativeLayout
    lateinit var prefs: SharedPreferences
    /**
     * Created once in onCreate and reused by applyHeightAndReset, so every save in this activity
     * goes through this one editor.
     */
    lateinit var prefsEditor: SharedPreferences.Editor

    override fun onBackPressed() {
        val adsPrefs: SharedPreferences = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
        adsPrefs.edit()
        // Read as a Long with a fallback of 1, so when no gap was stored every counted back press
        // qualifies.
        val backPressClickGap = adsPrefs.getLong("interstitial_backpress_click_gap", 1L)
        val adsPrefsForFlag: SharedPreferences = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
        adsPrefsForFlag.edit()

        // Show an interstitial only on every n-th back press, when enabled
        if (adsPrefsForFlag.getBoolean("interstitial_enable_back_press_for_all", false)
            && AdManager.getInstance().backPressCount % backPressClickGap == 0L) {
            // finish runs inside the callbacks, so the activity stays open until the ad is
            // dismissed or skipped.
            AdManager.getInstance().showInterstitial(this, object : AdFlowCallback {
                override fun onAdDismissed() {
                    finish()
                }

                override fun onProceed() {
                    finish()
                }
            })
        } else {
            finish()
        }
        // The count advances right after showInterstitial returns, before any ad callback. With a
        // gap of 3, presses at counts 0, 3 and 6 try an ad and the others close at once.
        AdManager.getInstance().backPressCount += 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.keyboardheight_activity)
        val display = (applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Integer division of the pixel height: a 2400-pixel-tall display gives 800.
        defaultHeight = displayMetrics.heightPixels / 3
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        prefsEditor = prefs.edit()
        findViewById<View>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        keyboardImageView = findViewById(R.id.imglivekeyboard)
        resetButton = findViewById(R.id.btn_resetkeyboard)
        heightSeekBar = findViewById(R.id.seekBarHeight)

        // Values 0 to 20 map to kbd01 through kbd21, and the default of 0 shows the first. Any
        // other value matches no branch and leaves the background unset.
        when (prefs.getInt("theme_no", 0)) {
            0 -> keyboardImageView.setBackgroundResource(R.drawable.kbd01)
            1 -> keyboardImageView.setBackgroundResource(R.drawable.kbd02)
            2 -> keyboardImageView.setBackgroundResource(R.drawable.kbd03)
            3 -> keyboardImageView.setBackgroundResource(R.drawable.kbd04)
            4 -> keyboardImageView.setBackgroundResource(R.drawable.kbd05)
            5 -> keyboardImageView.setBackgroundResource(R.drawable.kbd06)
            6 -> keyboardImageView.setBackgroundResource(R.drawable.kbd07)
            7 -> keyboardImageView.setBackgroundResource(R.drawable.kbd08)
            8 -> keyboardImageView.setBackgroundResource(R.drawable.kbd09)
            9 -> keyboardImageView.setBackgroundResource(R.drawable.kbd10)
            10 -> keyboardImageView.setBackgroundResource(R.drawable.kbd11)
            11 -> keyboardImageView.setBackgroundResource(R.drawable.kbd12)
            12 -> keyboardImageView.setBackgroundResource(R.drawable.kbd13)
            13 -> keyboardImageView.setBackgroundResource(R.drawable.kbd14)
            14 -> keyboardImageView.setBackgroundResource(R.drawable.kbd15)
            15 -> keyboardImageView.setBackgroundResource(R.drawable.kbd16)
            16 -> keyboardImageView.setBackgroundResource(R.drawable.kbd17)
            17 -> keyboardImageView.setBackgroundResource(R.drawable.kbd18)
            18 -> keyboardImageView.setBackgroundResource(R.drawable.kbd19)
            19 -> keyboardImageView.setBackgroundResource(R.drawable.kbd20)
            20 -> keyboardImageView.setBackgroundResource(R.drawable.kbd21)
        }

        // Set seek-bar max value and initial progress
        heightSeekBar.max = 100
        // -1 marks a height that was never set. In that case the in-memory height becomes
        // defaultHeight and the bar starts at 25, and this branch writes nothing to prefs.
        // Otherwise the bar is restored from progressDefault.
        if (KeyboardSettings.keyboardHeight == -1) {
            KeyboardSettings.keyboardHeight = defaultHeight
            heightSeekBar.progress = 25
        } else {
            heightSeekBar.progress = KeyboardSettings.progressDefault
        }
        // Full width, with the stored height in pixels. It runs after the branch above, so it
        // never receives -1.
        keyboardImageView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardSettings.keyboardHeight)

        // The listener gets the activity, whose public fields are all assigned by this point. It
        // has to stay after the findViewById calls and the prefs setup.
        heightSeekBar.setOnSeekBarChangeListener(KeyboardHeightSeekListener(this))

        // Unlike back presses, reset has no gap counter: every click asks for an interstitial, and
        // the reset happens from either callback.
        resetButton.setOnClickListener {
            AdManager.getInstance().showInterstitial(this@KeyboardHeightActivity, object : AdFlowCallback {
                override fun onAdDismissed() {
                    applyHeightAndReset()
                }

                override fun onProceed() {
                    applyHeightAndReset()
                }
            })
        }
    }

    private fun applyHeightAndReset() {
        // The bar goes back to 40, inside the default height's step, and that is what is saved.
        heightSeekBar.progress = 40
        // Read back from the bar rather than reusing the literal, so the saved value is whatever
        // the bar accepted within its max of 100.
        val progress = heightSeekBar.progress
        // Set after the progress change, so any height the seek listener derives from that change
        // is overwritten by the exact default.
        KeyboardSettings.keyboardHeight = defaultHeight
        keyboardImageView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardSettings.keyboardHeight)
        KeyboardSettings.progressDefault = progress
        prefsEditor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight)
        prefsEditor.putInt("progressDefault", progress)
        // apply writes in the background and does not block the click handler.
        prefsEditor.apply()
    }
}
