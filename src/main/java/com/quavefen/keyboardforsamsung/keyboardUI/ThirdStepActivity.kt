/*
 * Shows the third setup screen full screen. Its next button opens StartActivity, and back opens
 * SecondStepActivity instead of finishing.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.ioskeyboard.iphonekeyboard.R

class ThirdStepActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.thirdstep_activity)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val display = windowManager.defaultDisplay
        val pt = Point()
        display.getSize(pt)
        val height = pt.y.toDouble()
        val mNextBtn: ImageView = this.findViewById(R.id.btn_nextstep)
        mNextBtn.setOnClickListener(View.OnClickListener { startActivity(Intent(applicationContext, StartActivity::class.java)) })
    }

    /**
     * Back does not call super or finish, so this activity stays below SecondStepActivity.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, SecondStepActivity::class.java))
    }
}
