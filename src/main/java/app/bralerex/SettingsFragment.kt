/*
 * Builds the keyboard settings screen: it starts a native ad load into the layout, sets five
 * checkboxes from the current KeyboardSettings flags, and attaches click listeners to the matching
 * text labels and the keyboard height row. Each listener is built with this fragment, so through
 * it they can reach the checkbox fields and prefsEditor. The checkbox fields must be assigned
 * before any listener runs, and that holds because clicks only arrive after onCreateView returns
 * the view.
 */
package app.bralerex

import android.annotation.SuppressLint
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.device.KeyboardSettings
import com.google.android.gms.ads.nativead.NativeAdView
import com.ioskeyboard.iphonekeyboard.R

/**
 * Suppresses the lint check on getSystemService being passed the plain strings "layout_inflater"
 * and "window" instead of Context constants.
 */
@SuppressLint("WrongConstant")
class SettingsFragment : Fragment() {

    lateinit var autoCapitalizeBox: CheckBox

    lateinit var popupKeyBox: CheckBox

    lateinit var vibrateBox: CheckBox

    lateinit var soundKeyBox: CheckBox

    lateinit var suggestionBox: CheckBox

    /**
     * Exposed as a plain field, not a property, so other classes read and write it directly; it
     * stays null if no default preferences were returned.
     */
    @JvmField var prefsEditor: SharedPreferences.Editor? = null

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_setting, null)
        AdManager.getInstance().loadNativeAd(activity, inflate.findViewById<NativeAdView>(R.id.nativeAdView), inflate.findViewById<TextView>(R.id.txtLoading), true)
        val layoutInflater = context!!.getSystemService("layout_inflater") as LayoutInflater
        val defaultDisplay = (context!!.getSystemService("window") as WindowManager).defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        val measuredHeight: Int = displayMetrics.heightPixels / 3
        val measuredWidth = displayMetrics.widthPixels / 2
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefsEditor = defaultSharedPreferences?.edit()
        // A null intent or missing extras bundle makes the !! throw, which is only logged; the
        // screen still builds.
        try {
            activity!!.intent.extras!!.getBoolean("backflg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        autoCapitalizeBox = inflate.findViewById<View>(R.id.cbAutoCapitalizationForSetting) as CheckBox
        popupKeyBox = inflate.findViewById<View>(R.id.cbPopupKeyPressForSetting) as CheckBox
        vibrateBox = inflate.findViewById<View>(R.id.cbVibrateKeyPressForSetting) as CheckBox
        soundKeyBox = inflate.findViewById<View>(R.id.cbSoundKeyPressForSetting) as CheckBox
        suggestionBox = inflate.findViewById<View>(R.id.cbSuggetionKeyPressForSetting) as CheckBox
        (inflate.findViewById<View>(R.id.goKeyboardHeight) as RelativeLayout).setOnClickListener(KeyboardHeightClickListener(this))
        // Each box is set from its KeyboardSettings flag, so the screen opens showing the stored
        // state; the five blocks are independent and their order doesn't matter.
        if (KeyboardSettings.suggestionEnabled) {
            suggestionBox.isChecked = true
        } else {
            suggestionBox.isChecked = false
        }
        if (KeyboardSettings.soundEnabled) {
            soundKeyBox.isChecked = true
        } else {
            soundKeyBox.isChecked = false
        }
        if (KeyboardSettings.vibrationEnabled) {
            vibrateBox.isChecked = true
        } else {
            vibrateBox.isChecked = false
        }
        if (KeyboardSettings.keyPopupEnabled) {
            popupKeyBox.isChecked = true
        } else {
            popupKeyBox.isChecked = false
        }
        if (KeyboardSettings.autoCapsEnabled) {
            autoCapitalizeBox.isChecked = true
        } else {
            autoCapitalizeBox.isChecked = false
        }
        (inflate.findViewById<View>(R.id.tvSuggetionKeyPressForSetting) as TextView).setOnClickListener(SuggestionToggleClickListener(this))
        (inflate.findViewById<View>(R.id.tvSoundKeyPressForSetting) as TextView).setOnClickListener(SoundToggleClickListener(this))
        (inflate.findViewById<View>(R.id.tvVibrateKeyPressForSetting) as TextView).setOnClickListener(VibrationToggleClickListener(this))
        (inflate.findViewById<View>(R.id.tvPopupKeyPressForSetting) as TextView).setOnClickListener(PreviewToggleClickListener(this))
        (inflate.findViewById<View>(R.id.tvAutoCapitalizationForSetting) as TextView).setOnClickListener(CapsToggleClickListener(this))
        // The returned view owns every widget assigned above; a later onCreateView replaces the
        // lateinit fields with the new view's widgets.
        return inflate
    }

    companion object {
        val NO_FLAGS = 0
    }
}
