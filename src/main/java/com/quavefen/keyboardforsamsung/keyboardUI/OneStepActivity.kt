/*
 * Runs the first step of a setup flow. On every resume it checks five runtime permissions: storage
 * read and write, microphone, and contacts read and write. If all are granted it schedules
 * OneStepFirstRunChecker to run three seconds later; otherwise it shows a permission dialog that
 * cannot be cancelled and hands the dialog to PermissionClickListener. The wallpaper button sets
 * the shared wallpaperOpened flag before it opens WallpaperActivity, and the next button's clicks
 * go to OneStepNextClickListener with this activity. Pressing back closes every activity of this
 * task affinity.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.consent.OneStepFirstRunChecker
import app.consent.OneStepNextClickListener
import app.consent.PermissionClickListener

import com.ioskeyboard.iphonekeyboard.R
import com.quavefen.keyboardforsamsung.common.CustomTextView

class OneStepActivity : AppCompatActivity() {

    private lateinit var wallpaperButton : ImageView
    private lateinit var nextButton : ImageView
    /**
     * Process-wide flag that is set to true when the wallpaper screen is launched. Nothing in this
     * class sets it back to false.
     */
    companion object { @JvmField var wallpaperOpened = false }
    /**
     * This is assigned in onResume, not onCreate, so reading it before the first resume throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Holds the dialog from the latest resume, so the next resume can dismiss it before it builds
     * another one.
     */
    private var permissionDialog: Dialog? = null
    /**
     * onResume runs again each time the user returns from a permission prompt or from settings, so
     * the permission check repeats every time the screen comes to the front.
     */
    override fun onResume() {
        super.onResume()


        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Continue after a short delay once every permission is granted, otherwise ask for them
        if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
        ) {
            // Handler() binds to the looper of the calling thread, which here is the main thread,
            // so the checker runs on the UI thread 3000 ms later and receives this activity.
            Handler().postDelayed(OneStepFirstRunChecker(this@OneStepActivity), 3000)
        } else {

            // Without this dismissal, each resume that still lacks a permission would stack
            // another dialog on top of the earlier ones.
            permissionDialog?.dismiss()
            val dialog = Dialog(this@OneStepActivity)
            permissionDialog = dialog
            // A Dialog built on an activity context has a window, so the !! does not throw here.
            // The transparent background lets the layout draw its own shape in place of the
            // default frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestWindowFeature must come before setContentView, because Android throws
            // AndroidRuntimeException once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_permission)
            // Back presses and taps outside the dialog do not close it. Besides a later resume that
            // shows a new one, the only exit is the txt_yes listener, which receives the dialog.
            dialog.setCancelable(false)
            // The cast throws if txt_yes in dialog_permission is missing or is not a
            // CustomTextView.
            val btnyes_permission = dialog.findViewById<View>(R.id.txt_yes) as CustomTextView
            btnyes_permission.setOnClickListener(PermissionClickListener(this@OneStepActivity,dialog))

            dialog.show()
        }
    }
    /**
     * If the permission is already granted, the list is left unchanged and the method returns
     * true. If it is missing, the permission is appended and the method returns
     * shouldShowRequestPermissionRationale, which is false for a permission never asked before.
     * For example, an ungranted RECORD_AUDIO is added and yields false. Calls can be chained so
     * that the list collects every missing permission for one request.
     */
    fun addPermissionIfMissing(permissionsList: MutableList<String>, permission: String): Boolean {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * Checks the same five permissions as onResume, but every clause is guarded by API 23 or
     * later. Below API 23 every clause is false, so the method returns false.
     */
    fun hasMissingPermissions(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(android.Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)
    }
    /**
     * finishAffinity also closes the activities beneath this one that share its affinity, so back
     * leaves the whole flow instead of returning to an earlier screen.
     */
    override fun onBackPressed() {

        finish()
        finishAffinity()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firststep_activity)

            // Hides the status bar for this screen. Setting the flags after setContentView still
            // applies to the window.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val height = size.y.toDouble()
        wallpaperButton = findViewById<ImageView>(R.id.btn_wallpaper)
        nextButton = findViewById<ImageView>(R.id.btn_nextstep)

        // The flag is set before the activity starts, so it is already true by the time
        // WallpaperActivity is created.
        wallpaperButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                wallpaperOpened = true
                startActivity(
                        Intent(
                                applicationContext,
                                WallpaperActivity::class.java
                        )
                )
            }
        })



        // The listener receives this activity, so the next-step handling can start screens or
        // finish this one from outside the class.
        nextButton.setOnClickListener(OneStepNextClickListener(this@OneStepActivity))
    }
}
