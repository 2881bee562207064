/*
 * Drives the app's home screen, where a stored agreement flag decides whether a consent dialog is
 * shown or the menu is wired by initViews. initViews also prepares the shared KeyboardSettings
 * dictionary state: it creates files/dictionaries, copies English.txt when absent and, unless
 * wordsLoaded is set, starts DictionaryLoadTask, which fills KeyboardSettings.words from contact
 * names, user-dictionary words and the bundled asset. The three store buttons show an interstitial
 * every interstitial_click_gap clicks, counted in AdManager's shared moduleClickCount. Back press
 * can pass through an interstitial before a rate-us dialog that either exits the process or opens
 * the store listing.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.UserDictionary
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import b.b.c.g_2
import androidx.appcompat.app.AppCompatActivity

import app.ads.AdFlowCallback
import app.ads.AdManager
import app.consent.BackgroundPermissionClickListener
import app.consent.CopyDictionaryTask
import app.consent.ExitAppClickListener
import app.device.KeyboardSettings
import app.dictionary.LoadWordsTask

import com.google.android.gms.ads.nativead.NativeAdView
import com.ioskeyboard.iphonekeyboard.R
import com.quavefen.keyboardforsamsung.common.CustomTextView

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import kotlin.system.exitProcess

@SuppressLint("WrongConstant")
class HomeActivity : AppCompatActivity()
{

    /**
     * All six are assigned only inside initViews, so while the consent dialog is showing they
     * remain unset and reading one throws UninitializedPropertyAccessException.
     */
    lateinit var btnRate: LinearLayout
    lateinit var btnPrivacy: LinearLayout
    lateinit var btnThemeStore: LinearLayout
    lateinit var wallPaperStore: LinearLayout
    lateinit var ringStorePaperStore: LinearLayout
    lateinit var btnShare: LinearLayout

    




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Both ad loads run before the agreement check, so they happen whether the consent dialog
        // or the menu follows.
        AdManager.getInstance().loadBanner(this, findViewById<ViewGroup>(R.id.bannerad), c.d.b.b.a.g_2.h);
        AdManager.getInstance().loadNativeAd(this, findViewById<NativeAdView>(R.id.nativeAdView), findViewById<TextView>(R.id.txtLoading), false);


        val sharedPreferences = getSharedPreferences("PREF_PROFILE", MODE_PRIVATE)

        // ISAGREE defaults to false, so a first launch takes the consent branch; this class only
        // reads the flag and never calls initViews from the dialog path.
        if (!sharedPreferences.getBoolean("ISAGREE", false)) {

            val consentDialogBuilder = g_2.a_2(this,R.style.MyAlertDialog)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.agree_dialog, null)
            val txt2 = dialogView.findViewById<TextView>(R.id.txt2)
            txt2.text = "Protecting your privacy is important to us. We hope the following statement will help you understand how examplesoft deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)"
            val accept = dialogView.findViewById<TextView>(R.id.accept)
            // Accept and cancel are handed to separate listener classes that receive this
            // activity.
            accept.setOnClickListener(BackgroundPermissionClickListener(this))
            val cancel = dialogView.findViewById<TextView>(R.id.cancel)
            cancel.setOnClickListener(ExitAppClickListener(this))
            consentDialogBuilder.a.n = dialogView
            consentDialog = consentDialogBuilder.a()
            // Touches outside the dialog do not cancel it, so it normally closes through its own
            // buttons.
            consentDialog!!.setCanceledOnTouchOutside(false)

            // Any exception from the non-null window assertion, the background change or show is
            // caught and printed, leaving onCreate to finish without a dialog.
            try {
                consentDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                consentDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else {

             initViews()

        }
    }


    fun initViews() {
        btnThemeStore = findViewById<View>(R.id.btnn_themestore) as LinearLayout
        wallPaperStore = findViewById<View>(R.id.btnn_wallpaper) as LinearLayout
        ringStorePaperStore = findViewById<View>(R.id.btnn_ringtone) as LinearLayout
        btnRate = findViewById<View>(R.id.btnn_rate) as LinearLayout
        // The saved-dictionary load is tried only when the shared word list is empty.
        if (KeyboardSettings.words.size < 1) {
            try {
                // Strip a "(...)" suffix or a file extension from the dictionary name
                var stripped: CharSequence = KeyboardSettings.dictionaryName
                val pos: Int
                // For "English (US).txt" the cut at index 8 gives "English " with its trailing
                // space, so the file looked for is "English .txt".
                if (stripped.contains("(")) {
                    pos = stripped.indexOf("(")
                    stripped = stripped.substring(0, pos)
                } else {
                    // The last dot only tests presence; the cut is made at the first dot, so
                    // "my.words.txt" becomes "my".
                    val lastIndexOf = stripped.lastIndexOf(".")
                    if (lastIndexOf >= 0) {
                        val pos2 = stripped.indexOf(".")
                        stripped = stripped.substring(0, pos2)
                    }
                }
                // This reads whatever filesDirPath holds on entry, since it is set from filesDir
                // only further down in this method.
                val file =
                    File(KeyboardSettings.filesDirPath + "/dictionaries/" + stripped.toString() + ".txt")
                if (file.exists()) {
                    LoadWordsTask(applicationContext).execute(file);
                }
            } catch (ex: NumberFormatException) {
                ex.printStackTrace()
            }
        }
        // From here on, the dictionary folder and DictionaryLoadTask both resolve under the app's
        // private files directory.
        KeyboardSettings.filesDirPath = this.filesDir.absolutePath
        val folder = File(KeyboardSettings.filesDirPath + "/" + "dictionaries")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val f = File(folder.absolutePath + "/English.txt")
        if (!f.exists()) {
            // Started only when English.txt is absent, independently of the load task below, which
            // also copies the asset when the file is missing.
            CopyDictionaryTask(this, f).execute();
        }

        if (!KeyboardSettings.wordsLoaded) {
            // wordsLoaded is set by the task itself, so once it has run, later calls to initViews
            // skip it; the "load" argument is never read by doInBackground.
            val task = DictionaryLoadTask(this)
            task.execute("load")
        }


        // An interstitial is tried when moduleClickCount is a multiple of the stored gap: with the
        // default gap 1 on every click, with gap 3 at counts 0, 3, 6 and so on. The counter lives
        // in the AdManager singleton and is shared by all three store buttons; a stored gap of 0
        // makes the remainder throw ArithmeticException.
        btnThemeStore.setOnClickListener(View.OnClickListener {

            val adsPrefs = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
            val clickGap = adsPrefs.getLong("interstitial_click_gap",1L)
            if (AdManager.getInstance().moduleClickCount % clickGap == 0L) {
                // Both callbacks open the same screen, so navigation happens on either ad outcome.
                AdManager.getInstance().showInterstitial(this,object : AdFlowCallback {
                    override fun onProceed() {

                        startActivity(Intent(this@HomeActivity, MainActivityWithFragment::class.java))

                    }

                    override fun onAdDismissed() {
                        startActivity(Intent(this@HomeActivity, MainActivityWithFragment::class.java))
                    }
                })
            }

            else startActivity(Intent(this@HomeActivity, MainActivityWithFragment::class.java))

            // The counter advances after every click, whether or not an interstitial was shown.
            AdManager.getInstance().moduleClickCount++
        })

        wallPaperStore.setOnClickListener(View.OnClickListener {

            val adsPrefs = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
            val clickGap = adsPrefs.getLong("interstitial_click_gap",1L)
            if (AdManager.getInstance().moduleClickCount % clickGap == 0L) {
                AdManager.getInstance().showInterstitial(this,object : AdFlowCallback {
                    override fun onProceed() {

                        // wallpaperOpened is reset to false before each WallpaperActivity launch,
                        // on all three paths.
                        OneStepActivity.wallpaperOpened = false
                        startActivity(Intent(this@HomeActivity, WallpaperActivity::class.java))

                    }

                    override fun onAdDismissed() {
                        OneStepActivity.wallpaperOpened = false
                        startActivity(Intent(this@HomeActivity, WallpaperActivity::class.java))
                    }
                })
            }

            else{
                OneStepActivity.wallpaperOpened = false
                startActivity(Intent(this@HomeActivity, WallpaperActivity::class.java))
            }

            AdManager.getInstance().moduleClickCount++
        })
        ringStorePaperStore.setOnClickListener(View.OnClickListener {

            val adsPrefs = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
            val clickGap = adsPrefs.getLong("interstitial_click_gap",1L)
            if (AdManager.getInstance().moduleClickCount % clickGap == 0L) {
                AdManager.getInstance().showInterstitial(this,object : AdFlowCallback {
                    override fun onProceed() {
                        // As with wallpaperOpened, ringtoneStepOpened is reset before
                        // RingtoneActivity starts on every path.
                        SecondStepActivity.ringtoneStepOpened = false
                        startActivity(Intent(this@HomeActivity, RingtoneActivity::class.java))

                    }

                    override fun onAdDismissed() {
                        SecondStepActivity.ringtoneStepOpened = false
                        startActivity(Intent(this@HomeActivity, RingtoneActivity::class.java))
                    }
                })
            }

            else
            {
                SecondStepActivity.ringtoneStepOpened = false
                startActivity(Intent(this@HomeActivity, RingtoneActivity::class.java))
            }

            AdManager.getInstance().moduleClickCount++
        })
        btnRate.setOnClickListener(View.OnClickListener {
            val package_name = packageName

            // The market: URI is tried first; if no app handles it, ActivityNotFoundException
            // triggers the web listing instead.
            try {
                startActivity(Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + package_name)))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)))
            }
        })

        btnShare = findViewById<View>(R.id.btnn_share) as LinearLayout
        btnShare.setOnClickListener(View.OnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The fixed text names its own package id rather than the installed packageName used
            // by the rate buttons.
            intent.putExtra(Intent.EXTRA_TEXT,
                "Download Samsung Keyboard Now : https://play.google.com/store/apps/details?id=com.ioskeyboard.iphonekeyboard")
            intent.type = "text/plain"
            startActivity(intent)
        })

        btnPrivacy = findViewById<View>(R.id.btnn_privacy) as LinearLayout
        btnPrivacy.setOnClickListener(View.OnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://policy-site.example/privacy-policy.html")))
        })
    }




    /**
     * super.onBackPressed is never called, so back does not close this screen directly; leaving
     * goes through the rate-us dialog. The back-press interstitial stays off unless
     * interstitial_enable_back_press_for_all is true in ADS_PREFS.
     */
    override fun onBackPressed() {
        val adsPrefs = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
        val isEnabledForBack = (adsPrefs).getBoolean("interstitial_enable_back_press_for_all", false)
        if (isEnabledForBack) {
            AdManager.getInstance().showInterstitial(this,object : AdFlowCallback {
                override fun onProceed() {

                    showRateUsDialog();
                }

                override fun onAdDismissed() {
                    showRateUsDialog();
                }
            })
        }


        else showRateUsDialog();
    }


    fun showRateUsDialog() {
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature has to come before setContentView, and Android throws an exception
        // when the order is reversed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rateus)
        val txt_no = dialog.findViewById<View>(R.id.txt_no) as CustomTextView
        txt_no.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                // finishAffinity closes this task's activities, and exitProcess(0) then ends the
                // process at once, so choosing "no" leaves the app.
                finishAffinity()
                exitProcess(0)
            }
        })
        val txt_yes = dialog.findViewById<View>(R.id.txt_yes) as CustomTextView
        // Yes and the whole rate layout below do the same thing: close the dialog and open the
        // store listing, falling back to the web page.
        txt_yes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                val package_name = packageName
                try {
                    startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + package_name)))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)))
                }
            }
        })
        val rate_dialog = dialog.findViewById<View>(R.id.btn_rateusdialog) as RelativeLayout
        rate_dialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                val package_name = packageName
                try {
                    startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + package_name)))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)))
                }
            }
        })
        dialog.show()
    }

    @JvmField var consentDialog: g_2? = null


    init {
        arrayListOf<Any>()
    }




// Copies the bundled English dictionary and loads its words together with contact names
class DictionaryLoadTask(private val activity: HomeActivity) : AsyncTask<String, String, String>() {
    /**
     * The params are ignored. The asset is copied to English.txt only if that file is missing, and
     * the word list is then filled by reading the asset again, not the copy.
     */
    override fun doInBackground(vararg params: String): String? {
        try {
            val inputStream: InputStream = activity.assets.open("english.txt")
            val f = File(KeyboardSettings.filesDirPath + "/dictionaries/English.txt")
            if (!f.parentFile.exists()) {
                f.parentFile.mkdirs()
            }
            if (!f.exists()) {
                val fos = FileOutputStream(f)
                val buffer = ByteArray(1024)
                // read returns the byte count of each chunk and -1 at end of stream; only that
                // many bytes are written, so the last partial chunk is not padded.
                while (true) {
                    val i = inputStream.read(buffer)
                    if (i == -1) {
                        break
                    }
                    fos.write(buffer, 0, i)
                }
                fos.flush()
                fos.close()
            }
            inputStream.close()
            // A fresh stream is opened because the first one was read to its end and closed.
            val inputStream2: InputStream = activity.assets.open("english.txt")
            // The flag is set before reading starts, so a second initViews during this run does
            // not start another task.
            KeyboardSettings.wordsLoaded = true
            // Order matters for duplicates. Contacts and user-dictionary words are deduplicated
            // against the cleared list, but asset lines are appended without any check, so a
            // contact name that is also a dictionary line appears twice.
            KeyboardSettings.words.clear()
            activity.loadContactsAndWords()
            val br = BufferedReader(InputStreamReader(inputStream2))
            while (true) {
                val line = br.readLine()
                if (line == null) {
                    break
                }
                KeyboardSettings.words.add(line)
            }
            br.close()
            inputStream2.close()
            // Success and IOException both return "load", so onPostExecute sets wordsLoaded either
            // way.
            return "load"
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "load"
    }

    override fun onPreExecute() {
    }

    override fun onPostExecute(result: String) {
        KeyboardSettings.wordsLoaded = true
    }

    override fun onProgressUpdate(vararg values: String) {
    }
}


    /**
     * Returning from inside the loop at end of input still runs the finally, closing both streams.
     * A read or write failure shows a toast, while failing to open either side is only printed by
     * the outer catch. A null assetName throws NullPointerException, which neither catch handles.
     */
    fun copyAssetToFile(assetName: String?, targetFile: File?) {
        try {
            val inputStream: InputStream = assets.open(assetName!!)
            val fileOutputStream = FileOutputStream(targetFile)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val i = inputStream.read(buffer)
                    if (i == -1) {
                        return
                    }
                    fileOutputStream.write(buffer, 0, i)
                }
            } catch (e: IOException) {
                Toast.makeText(applicationContext,
                    "Failed To Copy English Dictionary",
                    Toast.LENGTH_LONG).show()
                return
            } finally {
                inputStream.close()
                fileOutputStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun loadContactsAndWords() {
        try {
            val cursor: Cursor? =
                contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
            // A null cursor, a missing contacts permission (SecurityException) or any other
            // failure is caught below, and the contact pass is skipped.
            if (cursor!!.getCount() > 0) {
                while (cursor.moveToNext()) {
                    val name =
                        cursor.getString(cursor.getColumnIndex("display_name")) ?: continue
                    // "Ann Lee" adds "Ann" and "Lee" separately, each only if absent; a double
                    // space yields an empty string, which is added once like any other part.
                    if (name.contains(" ")) {
                        val input = name.split(" ").toTypedArray()
                        for (j in 0..input.size - 1) {
                            if (!KeyboardSettings.words.contains(input[j])) {
                                KeyboardSettings.words.add(input[j])
                            }
                        }
                    } else if (!KeyboardSettings.words.contains(name)) {
                        KeyboardSettings.words.add(name)
                    }
                }
            } else {
                Log.w("msg", "Null")
            }
            cursor.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The user-dictionary pass runs after the contact pass whether or not that one failed, and
        // it applies the same splitting and dedup rules.
        try {
            val cursor2: Cursor? =
                contentResolver.query(UserDictionary.Words.CONTENT_URI, null, null, null, null)
            while (cursor2!!.moveToNext()) {
                val name3 = cursor2.getString(cursor2.getColumnIndex("word"))
                if (name3.contains(" ")) {
                    val input2 = name3.split(" ").toTypedArray()
                    for (j2 in 0..input2.size - 1) {
                        if (!KeyboardSettings.words.contains(input2[j2])) {
                            KeyboardSettings.words.add(input2[j2])
                        }
                    }
                } else if (!KeyboardSettings.words.contains(name3)) {
                    KeyboardSettings.words.add(name3)
                }
            }
            cursor2.close()
        } catch (e2: java.lang.Exception) {
            e2.printStackTrace()
        }
    }
}
