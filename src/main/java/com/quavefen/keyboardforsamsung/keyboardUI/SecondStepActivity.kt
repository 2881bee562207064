/*
 * Runs the second step of the setup flow. The ringtone button sets ringtoneStepOpened and opens
 * RingtoneActivity, whose back handler reads that flag to return here. The next button opens
 * ThirdStepActivity. Back starts OneStepActivity instead of finishing this screen.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.ioskeyboard.iphonekeyboard.R

class SecondStepActivity : AppCompatActivity() {

    /**
     * Set to true only by the ringtone button and never reset in this class. Once set,
     * RingtoneActivity's back leads here for as long as the process lives.
     */
    companion object { @JvmField var ringtoneStepOpened = false }

    private lateinit var ringtoneButton : ImageView
    private lateinit var nextButton : ImageView

    /**
     * A new OneStepActivity is started without finishing this one, so this screen stays in the
     * back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, OneStepActivity::class.java))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.secondstep_activity)

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val height = size.y.toDouble()
        ringtoneButton = findViewById<ImageView>(R.id.btn_ringtone)
        nextButton = findViewById<ImageView>(R.id.btn_nextstep)
        ringtoneButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                ringtoneStepOpened = true
                startActivity(Intent(applicationContext, com.quavefen.keyboardforsamsung.keyboardUI.RingtoneActivity::class.java))
            }

        })
        nextButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                startActivity(Intent(applicationContext,
                        ThirdStepActivity::class.java)
                )
            }

        })
    }
}
