/*
 * Guides the user through enabling this app's input method, making it the default one, and
 * granting five runtime permissions. onCreate sets up full screen, push logging, a native ad, the
 * image loader and the screen size, and seeds default languages and templates into the default
 * shared preferences. onResume shows a non-cancelable permission dialog while any of the five
 * permissions is missing. onWindowFocusChanged reads the enabled and default input-method state
 * into keyboardEnabled and keyboardSelected, then animates the next button or opens HomeActivity.
 * onPause, onStop and onDestroy read the same two flags and post a reminder notification when the
 * keyboard is enabled but not selected.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Vibrator
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.onesignal.OneSignal

import app.ads.AdManager
import app.keyboard.core.dialog.PermissionNoClickListener
import app.consent.StartPermissionClickListener
import app.device.KeyboardSettings

import com.google.android.gms.ads.nativead.NativeAdView
import com.ioskeyboard.iphonekeyboard.R
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME
import com.quavefen.keyboardforsamsung.common.CustomTextView

import java.io.File
import java.util.HashSet

import org.json.JSONArray

@SuppressLint("NewApi", "WrongConstant")
class StartActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set only by the set-input button; until then onWindowFocusChanged leaves keyboardSelected
     * false, so focus changes before the picker was opened cannot lead to HomeActivity.
     */
    var setInputClicked: Boolean = false
    lateinit var toggleImage: ImageView
    /**
     * Written by onWindowFocusChanged and read by onPause, onStop and onDestroy: the reminder
     * fires only when keyboardEnabled is true and keyboardSelected is false.
     */
    var keyboardEnabled = false
    var keyboardSelected = false
    lateinit var prefs: SharedPreferences
    lateinit var edit: SharedPreferences.Editor
    lateinit var enableKeyboardButton: TextView
    lateinit var setInputButton: TextView
    /**
     * Set to 6 when the input method settings are opened, but that activity's result comes back
     * with request code 99.
     */
    var requestCode = 0
    /**
     * Kept so onResume can dismiss the previous dialog before building a new one, which keeps at
     * most one permission dialog on screen.
     */
    private var permissionDialog: Dialog? = null

    @SuppressLint("MissingPermission")
    fun showKeyboardReminder() {

        val nb = NotificationCompat.Builder(this)
        nb.mNotification.icon = R.mipmap.logo_512
        val intentNotif = Intent(applicationContext, StartActivity::class.java)
        intentNotif.putExtra("fromNotifClick", true)
        // FLAG_IMMUTABLE is required for pending intents from API 31 onward unless mutability is
        // declared some other way.
        val contentIntent =
            PendingIntent.getActivity(this, 0, intentNotif, PendingIntent.FLAG_IMMUTABLE)
        nb.mContentIntent = contentIntent
        nb.setLargeIcon(
            BitmapFactory.decodeResource(
                this.resources, R.mipmap.logo_512
            )
        )
        nb.setContentTitle("Set Input Method")
        nb.setContentText("error setting ioskeyboard method...")
        // The subtext is truncated by the same helper that setSubText uses, then written straight
        // into the builder field.
        nb.mSubText = NotificationCompat.Builder.limitCharSequenceLength("Tap to set it now.")
        nb.setAutoCancel(true)
        val manager: NotificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationId = KeyboardSettings.notificationId
        manager.notify(
            0,
            nb.build()
        )
        val v = this.getSystemService(VIBRATOR_SERVICE) as Vibrator
        v.vibrate(600)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSetInputForStartActivity -> setInputClicked = true

            R.id.img_toggle -> {
            }

            else -> {
                val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                requestCode = 6
                startActivityForResult(intent, 99)
                return
            }
        }
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.startactivity)
        // The window covers the status bar for the whole setup screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Log levels are set before initWithContext, so initialisation is logged to logcat and
        // nothing is shown on screen.
        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE

        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        AdManager.getInstance().loadNativeAd(
            this,
            findViewById<NativeAdView>(R.id.nativeAdView),
            findViewById<TextView>(R.id.txtLoading),
            true
        )
        // Loader threads run at priority 3, below the normal 5. Only one decoded size per image is
        // kept in memory, disk cache file names are the MD5 hash of the image URI, and the newest
        // request is processed first (LIFO).
        val cbuilder = ImageLoaderConfiguration.Builder(getApplicationContext())
        cbuilder.threadPriority(3)
        cbuilder.denyCacheImageMultipleSizesInMemory()
        cbuilder.diskCacheFileNameGenerator(Md5FileNameGenerator())
        cbuilder.tasksProcessingOrder(QueueProcessingType.LIFO)
        val config = cbuilder.build()
        ImageLoader.getInstance().init(config)
        ImageLoader.getInstance().init(config)
        var storageDir: File
        // Uses the public Downloads folder when external storage is mounted, otherwise the app's
        // private files folder.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            storageDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "temp_photo.jpeg"
            )
        } else {
            storageDir = File(filesDir,"temp_photo.jpeg")
        }

        // Pixel size of the default display, stored in KeyboardSettings for code that reads those
        // fields.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        KeyboardSettings.screenHeight = displayMetrics.heightPixels
        KeyboardSettings.screenWidth = displayMetrics.widthPixels
        enableKeyboardButton = this.findViewById(R.id.btnEnableKeyboardForStartActivity)
        setInputButton = this.findViewById(R.id.btnSetInputForStartActivity)
        toggleImage = this.findViewById(R.id.img_toggle)

        if (toggleImage.drawable == resources.getDrawable(R.drawable.img_toggleon)) {
            toggleImage.setImageResource(R.drawable.img_toggleon)
        } else {
            toggleImage.setImageResource(R.drawable.img_toggleoff)
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        edit = prefs.edit()


        // Seeds three layouts only when the in-memory list is empty, each written as name, dot,
        // index. The list is stored as a JSON array string, for example
        // ["English.0","English(AZERTY).1","English(QWERTZ).2"], with both the current and the
        // selected language index set to 0. commit writes synchronously before the method goes on.
        if (KeyboardSettings.selectedLanguages.size <= 0) {
            try {
                KeyboardSettings.selectedLanguages.add("English.0")
                KeyboardSettings.selectedLanguages.add("English(AZERTY).1")
                KeyboardSettings.selectedLanguages.add("English(QWERTZ).2")
                edit.putString("SelectedLanguages", JSONArray(KeyboardSettings.selectedLanguages).toString())
                edit.putInt("CurrLang",0)
                edit.putInt("SelectLang",0)
                edit.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (KeyboardSettings.templates.size <= 0) {
            try {
                KeyboardSettings.loadTemplates()
                // Takes a fresh editor, because the earlier one may already have been committed.
                // Storing the templates as a HashSet drops their order and any duplicates.
                edit = prefs.edit()
                edit.putStringSet("templates", HashSet(KeyboardSettings.templates))
                edit.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only these two buttons use this activity as their click listener.
        enableKeyboardButton.setOnClickListener(this)
        setInputButton.setOnClickListener(this)

        val file = File(filesDir.absolutePath + "/keyboard_image.png")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result of requestMissingPermissions' request (124) is checked, so the
        // request below is made once. An empty result, as when the request was interrupted, is
        // ignored.
        if (requestCode == 124 && grantResults.size > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // The re-request happens only on API 23 and later and only while CAMERA is not
            // granted. Its code 101 is not 124, so that result never triggers this branch again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    val permissionsArray = arrayOf<String>(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.VIBRATE
                    )
                    requestPermissions(permissionsArray, 101)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // From here on prefs points to the file "prefs", not the default preferences used in
        // onCreate, so firstrun lives apart from the language and template keys.
        this.prefs = getSharedPreferences("prefs", MODE_PRIVATE)
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The runnable runs 3 seconds later on the main looper. If all five permissions are
            // still granted, it stores firstrun as false the first time; after that the flag stays
            // false.
            Handler().postDelayed(Runnable {
                if (hasMissingPermissions()) {
                } else if (prefs.getBoolean("firstrun", true)) {
                    prefs.edit().putBoolean("firstrun", false).commit()
                }
            }, 3000)
        } else {
            // Each resume that finds a permission missing replaces the old dialog, for example on
            // return from the system permission screen.
            permissionDialog?.dismiss()
            val dialog = Dialog(this)
            permissionDialog = dialog
            // The transparent background lets only the layout's own shape show.
            // requestWindowFeature must come before setContentView, or the dialog throws.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_permission)
            // The dialog is not cancelable, so it closes only through its yes or no listener or
            // a later resume that shows a new one.
            dialog.setCancelable(false)
            dialog.findViewById<View>(R.id.txt_no)
                .setOnClickListener(PermissionNoClickListener(this, dialog))
            dialog.findViewById<CustomTextView>(R.id.txt_yes)
                .setOnClickListener(
                    StartPermissionClickListener(this,
                        dialog
                    )
                )
            dialog.show()
        }
    }

    /**
     * Runs on every focus gain or loss, for example when the input method picker closes. The
     * default_input_method secure setting holds a flattened component name. It is compared with
     * SimpleIME's component, and a null setting unflattens to null and compares false. Enabled is
     * a substring test of the package name against the enabled list's string form. Outcomes: not
     * enabled makes the enable button blink; enabled and selected starts HomeActivity; enabled
     * only freezes the enable button, shows the toggle as on and makes the set-input button blink.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (setInputClicked) {
            keyboardSelected = true
            keyboardSelected = (ComponentName(applicationContext, SimpleIME::class.java) == ComponentName.unflattenFromString(
                Settings.Secure.getString(
                    applicationContext.contentResolver,
                    "default_input_method"
                )
            ))
        }
        val imeManager =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val packageName = applicationContext.packageName
        keyboardEnabled = imeManager.enabledInputMethodList.toString().contains(packageName)
        val blink = AnimationUtils.loadAnimation(applicationContext, R.anim.buttonanimation)
        if (!keyboardEnabled) {
            enableKeyboardButton.startAnimation(blink)
        } else if (keyboardSelected) {
            setInputButton.clearAnimation()
            this.startActivity(Intent(applicationContext, HomeActivity::class.java))
        } else {
            enableKeyboardButton.clearAnimation()
            enableKeyboardButton.setClickable(false)
            toggleImage.setImageResource(R.drawable.img_toggleon)
            setInputButton.startAnimation(blink)
        }
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Returns true when the permission is already granted and adds nothing. Otherwise it appends
     * the permission and returns whether a rationale should be shown; before the first request
     * that is false.
     */
    fun addPermissionIfMissing(permissionsList: MutableList<String>, permissionName: String): Boolean {
        if (checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        permissionsList.add(permissionName)
        return shouldShowRequestPermissionRationale(permissionName)
    }

    /**
     * Collects every missing permission of the five. If none are missing it returns without a
     * request. The labels only count, and both branches send the same array with code 124.
     * Example: only RECORD_AUDIO missing leads to a request of [RECORD_AUDIO], 124.
     */
    fun requestMissingPermissions() {
        val permissionsNeeded = ArrayList<String>()
        val permissions = ArrayList<String>()
        if (!addPermissionIfMissing(permissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionsNeeded.add("Read Storage")
        }
        if (!addPermissionIfMissing(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionsNeeded.add("Write Storage")
        }
        if (!addPermissionIfMissing(permissions, Manifest.permission.RECORD_AUDIO)) {
            permissionsNeeded.add("Record Audio")
        }
        if (!addPermissionIfMissing(permissions, Manifest.permission.READ_CONTACTS)) {
            permissionsNeeded.add("Read Contact")
        }
        if (!addPermissionIfMissing(permissions, Manifest.permission.WRITE_CONTACTS)) {
            permissionsNeeded.add("Erite Contact")
        }
        if (permissions.size <= 0) {
            return
        }
        if (permissionsNeeded.size > 0) {
            val permissionsArray: Array<String> = permissions.toTypedArray()
            requestPermissions(permissionsArray, 124)
        } else {
            val permissionsArray: Array<String> = permissions.toTypedArray()
            requestPermissions(permissionsArray, 124)
        }
    }

    /**
     * True if any of the five permissions is denied on API 23 or later. Below API 23 these
     * permissions are granted at install, so it is always false there.
     */
    fun hasMissingPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext.checkSelfPermission(
                Manifest.permission.WRITE_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else false
    }

    /**
     * Forwards to super unless the result is RESULT_OK with a request code other than 6.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || requestCode == 6) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Finishes without the default back handling; onDestroy may then post the reminder.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Posts the reminder when the keyboard is enabled but not yet chosen as default.
     */
    override fun onDestroy() {
        if (this.keyboardEnabled && !this.keyboardSelected) {
            showKeyboardReminder()
        }
        super.onDestroy()
    }

    /**
     * On API 21 and later the name is the first entry of runningAppProcesses. Any exception, such
     * as an empty list, falls back to a fixed label that cannot equal a package name, so the
     * reminder then depends only on the two flags.
     */
    override fun onPause() {
        var foregroundTaskPackageName: String
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT > 20) {
            try {
                foregroundTaskPackageName =
                    activityManager.runningAppProcesses[0].processName
            } catch (e: Exception) {
                foregroundTaskPackageName = "KeyBoard For Iphone 13"
            }
        } else {
            // Before API 21 the package of the top activity of the most recent task is used.
            foregroundTaskPackageName = activityManager.getRunningTasks(1)[0].topActivity!!.packageName
        }
        if ((foregroundTaskPackageName != applicationContext.packageName.toString() && this.keyboardEnabled) && !this.keyboardSelected) {
            showKeyboardReminder()
        }

        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Same reminder check as onPause, but the first list entry is read directly with no fallback
     * label.
     */
    override fun onStop() {
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val foregroundTaskPackageName: String =
            if (Build.VERSION.SDK_INT > 20) {
                activityManager.runningAppProcesses[0].processName
            } else {
                activityManager.getRunningTasks(1)[0].topActivity!!.packageName
            }
        if ((foregroundTaskPackageName != applicationContext.packageName.toString() && this.keyboardEnabled) && !this.keyboardSelected) {
            showKeyboardReminder()
        }
        super.onStop()
    }
}
