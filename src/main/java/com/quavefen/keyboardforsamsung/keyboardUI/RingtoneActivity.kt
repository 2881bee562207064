/*
 * Lists ringtones kept in a local SQLite table named "songs" and acts on the user's choice
 * afterwards. onCreate loads banner and native ads. When the stored "lastVersion" is below 9, it
 * reseeds the table in the background with SongSeedTask. It then builds a RingtoneAdapter from the
 * rows of the current category; the seed task later rebuilds and rebinds that adapter. A
 * contact-picker result (request 1) writes the chosen ringtone URI onto that contact. A return
 * from the write-settings screen (request 3), or a permission result for request 1, starts
 * SaveRingtoneTask using the selection held in AppState. Back leads either to SecondStepActivity
 * or to HomeActivity, the latter possibly behind an interstitial that AdManager's counter spaces
 * out.
 */
package com.quavefen.keyboardforsamsung.keyboardUI

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AppCompatActivity

import c.d.b.b.a.g_2

import app.ads.AdFlowCallback
import app.ads.AdManager
import app.keyboard.adapters.ListItem
import app.keyboard.adapters.RingtoneAdapter
import app.device.AppState
import app.device.SaveRingtoneTask
import app.keyboard.songs.SongDatabaseHelper
import app.keyboard.songs.SongRecord
import app.keyboard.songs.SongRepository

import com.google.android.gms.ads.nativead.NativeAdView
import com.ioskeyboard.iphonekeyboard.R

import java.util.ArrayList

class RingtoneActivity : AppCompatActivity() {
    /**
     * Used as the category filter of the songs query. Nothing in this class changes it, so every
     * load reads category 1.
     */
    private var category : Int = 1
    private lateinit var recyclerView: RecyclerView
    private lateinit var ringtoneAdapter: RingtoneAdapter
    private lateinit var backButton : RelativeLayout
    private lateinit var prefs: SharedPreferences
    /**
     * Created in SongSeedTask.onPreExecute; nothing else assigns it.
     */
    private lateinit var progressDialog : ProgressDialog
    /**
     * Queries five columns for rows whose category equals the current category. Each row becomes a
     * group ListItem, built with 0, that holds one child ListItem, built with 1. Both take
     * showName (column 4) as their text and name (column 1) plus ".mp3" as the file. For example,
     * the row xylophone/Xylophone gives ("Xylophone", "xylophone.mp3"). An empty result yields an
     * adapter with no rows. The adapter is replaced rather than updated, so callers must assign it
     * to recyclerView again, as onCreate and onPostExecute do.
     */
    fun loadRingtones() {

        val columns = arrayOf("id", "name", "category", "favourite", "showName")
        val songDatabaseHelper = SongDatabaseHelper(applicationContext)
        // selectionArgs only accepts strings, so the Int is turned into text, for example 1 into
        // "1".
        val data = ("" + category)
        Log.w("msgt", "data $data")
        val where = arrayOf(data)
        val db = songDatabaseHelper.readableDatabase
        val cursor = db.query("songs",
                columns, "category= ?",
                where, null, null, null)
        val groups = ArrayList<ListItem?>()
        // moveToFirst returns false on an empty result, which skips the loop and leaves groups
        // empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                var item : ListItem =  ListItem(
                        0, cursor.getString(4), cursor.getString(1) + ".mp3")
                var child = ArrayList<ListItem>()
                child.add(ListItem(
                        1, cursor.getString(4), cursor.getString(1) + ".mp3"))
                item.children = child

                groups.add(item)
            } while (cursor.moveToNext())
        }
        // The cursor and database are closed only after every value has been copied out of the
        // cursor into ListItems.
        cursor?.close()
        db.close()
        ringtoneAdapter = RingtoneAdapter(this,groups)
    }



    /**
     * If SecondStepActivity's ringtone button opened this screen, back returns there; otherwise it
     * goes to HomeActivity. Neither branch calls super or finish, so this screen stays in the back
     * stack beneath the one it starts.
     */
    override fun onBackPressed() {
        if (SecondStepActivity.ringtoneStepOpened) {
            startActivity(
                    Intent(
                            applicationContext,
                            SecondStepActivity::class.java
                    )
            )
        } else {
            // With no saved ad settings, the flag reads false and the gap reads 1, so back goes
            // straight home without an ad.
            var pref = getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE)
            var backPressClickGap = pref.getLong("interstitial_backpress_click_gap", 1)
            if (pref.getBoolean("interstitial_enable_back_press_for_all", false)) {
                // backPressCount works as a back-press counter that is incremented after every
                // press. The ad is shown only when the counter is a multiple of the gap. With a
                // gap of 3, presses at counter 0, 3 and 6 show it. The default gap of 1 shows it
                // every time, and a stored gap of 0 throws ArithmeticException.
                if (AdManager.getInstance().backPressCount.rem(backPressClickGap) == 0L) {
                    // Both callbacks start HomeActivity, so the user reaches home whether the ad
                    // is skipped or closed.
                    AdManager.getInstance().showInterstitial(this@RingtoneActivity, object : AdFlowCallback {
                        override fun onProceed() {
                            startActivity(Intent(applicationContext, HomeActivity::class.java))
                        }

                        override fun onAdDismissed() {
                            startActivity(Intent(applicationContext, HomeActivity::class.java))
                        }
                    })
                } else {
                    startActivity(Intent(applicationContext, HomeActivity::class.java))
                }            } else {
                startActivity(Intent(applicationContext, HomeActivity::class.java))
            }
            // The counter advances on each press that takes this branch, even when the
            // interstitial flag is off. Presses that return to SecondStepActivity do not advance
            // it.
            AdManager.getInstance().backPressCount += 1
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ringtone_activity)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

   AdManager.getInstance().loadBanner(this@RingtoneActivity, findViewById<ViewGroup>(R.id.bannerad), g_2.h )
        AdManager.getInstance().loadNativeAd(this@RingtoneActivity, findViewById<NativeAdView>(R.id.nativeAdView), findViewById<TextView>(R.id.txtLoading), false)


        backButton = findViewById(R.id.btn_back)
        backButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // Routing the button through onBackPressed gives it the same navigation and ad
                // counting as the system back key.
                onBackPressed()
            }
        })

        this.prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Refill the songs table when the stored version is older
        if (9 > prefs.getInt("lastVersion",7)) {
            // The task runs in the background, so loadRingtones below still reads the old rows
            // first. The task's onPostExecute then reloads the list and binds it again.
            SongSeedTask(this,this).execute("")
        }



        // The shared player is created here, before the adapter is built. onPause pauses it, so it
        // must exist before the first pause.
        previewPlayer = MediaPlayer()
        previewPlayer.stop()
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        // loadRingtones builds ringtoneAdapter, which must happen before the adapter is bound on
        // the next line and before onResume notifies it.
        loadRingtones()
        recyclerView.adapter = ringtoneAdapter
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // An empty result array, which happens when the request is interrupted, starts no
                // save. Otherwise the save runs with type 100 and the file and title stored in
                // AppState.
                if (grantResults.isNotEmpty()) {
                    SaveRingtoneTask(AppState.selectedFileName, AppState.selectedTitle, null, 100, this).execute("")
                }
            }
            5 -> {

                // For request 5, each granted entry sets the "permission" flag in the default
                // preferences. A denied entry may issue a new request with the same code 5, whose
                // result comes back to this branch.
                for (z in 0..permissions.size - 1) {
                    if (grantResults[z] == PackageManager.PERMISSION_GRANTED) {
                        val edit = prefs.edit()
                        edit.putBoolean("permission", true)
                        edit.apply()
                    } else if (grantResults[z] == PackageManager.PERMISSION_DENIED) {
                        val writeSettingsPermission = checkSelfPermission(Manifest.permission.WRITE_SETTINGS)
                        val permissionsToRequest = ArrayList<String>()
                        if (writeSettingsPermission != PackageManager.PERMISSION_GRANTED) {
                            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        if (!permissionsToRequest.isEmpty()) {
                            requestPermissions(permissionsToRequest.toTypedArray(), 5)
                        }
                    }
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the playing path and redrawing means no row shows a playing state after the
        // screen returns.
        RingtoneAdapter.playingPath = ""
        ringtoneAdapter.notifyDataSetChanged()
        Log.d("Log",""+category)
    }

    @SuppressLint("WrongConstant", "NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is the contact picker. The chosen ringtone's URI from AppState is written into
        // the CUSTOM_RINGTONE column of the picked contact's row.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {

                    // If the result has no data, the !! throws, and the catch below shows the
                    // exception message as a toast.
                    var contactData = data?.getData()!!
                    var c: Cursor = contentResolver.query(contactData, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)!!
                    // The result of moveToFirst is not checked. On an empty cursor, getString
                    // throws and the error ends up in the toast below.
                    c.moveToFirst()
                    var id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    var name = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                    c.close()
                    val cv = ContentValues()
                    cv.put(ContactsContract.Contacts.CUSTOM_RINGTONE, AppState.selectedUri)
                    // The update is limited to the row whose _id matches the id read from the
                    // picked contact.
                    contentResolver.update(ContactsContract.Contacts.CONTENT_URI, cv, "_id = " + id, null)
                    Toast.makeText(this, AppState.selectedTitle + " " + getString(R.string.success_contact_ring) + " " + name, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                }
            }
            // Returning here stops a request-1 result from also reaching the request-3 check
            // below.
            return
        }
        // Request 3 is the return from the system write-settings screen. The save starts only if
        // writing settings is now allowed, and it uses the type stored in AppState.
        if (requestCode == 3 && Settings.System.canWrite(this)) {
            SaveRingtoneTask(AppState.selectedFileName, AppState.selectedTitle, null, AppState.selectedType, this).execute("")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops any preview from playing after the user leaves this screen.
        previewPlayer.pause()
    }

    /**
     * Replaces the whole songs table with 19 fixed records. The delete and inserts run on a
     * background thread, while the progress dialog and the list refresh run on the UI thread
     * before and after them.
     */
    inner class SongSeedTask(ringtone: RingtoneActivity, context: Context) : AsyncTask<String?, Void?, Any?>() {
        private var songRepository: SongRepository = SongRepository(context)

        override fun doInBackground(vararg params: String?): Any? {
            val db = songRepository.dbHelper.writableDatabase
            // Deleting every row first means that reseeding never leaves duplicate rows beside the
            // old ones.
            db.delete("songs", null, null)
            songRepository.insertSong(SongRecord("opening", "1", "0", "Opening"))
            songRepository.insertSong(SongRecord("xylophone", "1", "0", "Xylophone"))
            songRepository.insertSong(SongRecord("applering", "1", "0", "Marimba"))
            songRepository.insertSong(
                SongRecord(
                    "perfect",
                    "1",
                    "0",
                    "Perfect Stranger"
                )
            )
            songRepository.insertSong(SongRecord("portland", "1", "0", "iPhone Portland"))
            songRepository.insertSong(SongRecord("noflavor", "1", "0", "No Flavor"))
            songRepository.insertSong(SongRecord("mrex", "1", "0", "Opening Loved Mixed"))
            songRepository.insertSong(SongRecord("opening2", "1", "0", "Openning MixDJ"))
            songRepository.insertSong(SongRecord("ormix", "1", "0", "Open Remix"))
            songRepository.insertSong(SongRecord("im", "1", "0", "IM The One"))
            songRepository.insertSong(SongRecord("il", "1", "0", "Cax Tone"))
            songRepository.insertSong(SongRecord("opening1", "1", "0", "Opening Mixup"))
            songRepository.insertSong(SongRecord("openingmix", "1", "0", "Openning mixed"))
            songRepository.insertSong(SongRecord("atone", "1", "0", "2016 Tone"))
            songRepository.insertSong(SongRecord("despacito", "1", "0", "Despacito Tone"))
            songRepository.insertSong(SongRecord("gooff", "1", "0", "Go Off Mixxo"))
            songRepository.insertSong(SongRecord("xo", "1", "0", "XO Tourlife"))
            songRepository.insertSong(SongRecord("humble", "1", "0", "Humble Tone"))
            songRepository.insertSong(SongRecord("iletme", "1", "0", "iLet Me Love"))
            return null
        }

        /**
         * Saving lastVersion as 9 makes later onCreate calls skip the reseed. If the task never
         * completes, the value stays lower and the seeding runs again on the next launch. The list
         * is reloaded because the adapter built in onCreate still holds the old rows.
         */
        override fun onPostExecute(result: Any?) {
            progressDialog.dismiss()
            val edit = prefs.edit()
            edit.putInt("lastVersion", 9)
            edit.apply()
            loadRingtones()
            recyclerView.adapter = ringtoneAdapter
        }

        override fun onPreExecute() {
            // Created before the background work starts, so the lateinit field is set by the time
            // onPostExecute dismisses it.
            progressDialog = ProgressDialog(this@RingtoneActivity)
            progressDialog.setMessage("Please Wait")
            progressDialog.show()
        }
    }
    companion object {
      /**
       * A single player shared through the companion; each onCreate replaces it with a new
       * instance.
       */
      lateinit var previewPlayer: MediaPlayer
    }
}
