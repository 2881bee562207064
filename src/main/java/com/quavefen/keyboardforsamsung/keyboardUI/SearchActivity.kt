/*
 * Shows a search field in a window pinned to the top at full width, with the soft keyboard kept
 * open. The screen publishes its presence through KeyboardSettings.searchActive and the static
 * activeInstance. Pause, back and destroy all clear the flag. Losing window focus finishes the
 * screen, so it closes as soon as another window takes focus.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import app.device.KeyboardSettings

import com.ioskeyboard.iphonekeyboard.R

/**
 * A top-anchored, full-width search window with the soft keyboard forced open.
 * KeyboardSettings.searchActive is true only while it is in front.
 */
class SearchActivity : AppCompatActivity() {


    private lateinit var searchField : EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val wmlp = window.attributes
        wmlp.gravity = Gravity.TOP
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        KeyboardSettings.searchActive = true
        // activeInstance is cleared in onBackPressed and when this screen is destroyed.
        activeInstance = this

        searchField= findViewById(R.id.edtTextForActivitySearch)
    }

    override fun onBackPressed() {
        KeyboardSettings.searchActive = false
        activeInstance = null
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the field's window token before finish, while that window
        // is still attached.
        imm.hideSoftInputFromWindow(searchField.windowToken,0)
        finish()
        // After finish, moving the task to the back brings forward whatever app was in front
        // before, instead of an earlier screen of this task.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        KeyboardSettings.searchActive = false
        // The identity check keeps an older instance's destroy from clearing the reference to a
        // newer instance.
        if (activeInstance === this) activeInstance = null
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing clears only the flag; activeInstance stays set until back or destroy.
        KeyboardSettings.searchActive = false
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            finish()
        }
    }

    companion object {

        @JvmField
        var activeInstance: Activity? = null
    }
}
