/*
 * Background task that copies a bundled raw audio resource into a folder named after the app under
 * the public Downloads directory, then on the UI thread registers the copy in MediaStore as audio
 * and acts on ringtoneType. The three RingtoneManager types make it the device default of that
 * kind; 100 stores the uri and opens the contact picker; 101 opens share choosers. A progress
 * dialog spans the whole run, shown in onPreExecute and closed in onPostExecute.
 */
package app.device;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ioskeyboard.iphonekeyboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class SaveRingtoneTask extends AsyncTask<String, Object, Object> {
    public String fileName, title, url;
    public File outputFile;
    public Context context;
    /**
     * A RingtoneManager TYPE_ constant, or 100 (pick a contact) or 101 (share).
     */
    public int ringtoneType;
    public ProgressDialog mProgressDialog;


    /**
     * context must be an Activity when ringtoneType is 100 or 101, because onPostExecute casts it.
     */
    public SaveRingtoneTask(String fileName, String title, String url, int ringtoneType, Context context) {

        this.fileName = fileName;
        this.title = title;
        // The url argument is not used; files are always copied from raw resources
        this.url = null;
        this.ringtoneType = ringtoneType;
        this.context = context;

    }

    @Override
    public void onPreExecute() {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Please Wait");
        mProgressDialog.show();
    }

    @Override
    public Object doInBackground(String... params) {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + File.separator + context.getResources().getString(R.string.app_name));
            // The result of mkdir is ignored; if the folder cannot be made, opening the output
            // file throws IOException and the task returns fail.
            dir.mkdir();
            this.outputFile = new File(dir, fileName);
            // An existing copy is reused as it is, so saving the same name twice copies only once
            // and still reports Success.
            if (!outputFile.exists()) {
                // The raw resource name is fileName without its last extension, e.g. bell.mp3
                // reads raw/bell; fileName needs a dot, since substring(0, -1) throws an exception
                // that the catch below does not handle.
                if (url == null) {
                    InputStream inputStream = null;
                    FileOutputStream fos = null;

                    //Ringtones from resources
                    AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(
                            Uri.parse("android.resource://" + context.getPackageName()
                                    + "/raw/" + fileName.substring(0, fileName.lastIndexOf('.'))), "r");

                    // Copies in 1 KB chunks until read returns -1; the finally block closes both
                    // streams even when a write fails.
                    byte[] buffer = new byte[1024];
                    inputStream = fd.createInputStream();
                    fos = new FileOutputStream(this.outputFile);
                    int len = 0;
                    try {
                        while ((len = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        fos.close();
                        inputStream.close();
                    }
                } else {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL((url + fileName).replace(
                            " ", "%20")).openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoOutput(true);
                    urlConnection.connect();
                    FileOutputStream fileOutputStream = new FileOutputStream(this.outputFile);
                    InputStream inputStream = urlConnection.getInputStream();
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bufferLength);
                    }
                    fileOutputStream.close();
                }
            }
            return ("Success");
        } catch (IOException e) {
            Log.d("Error....", e.toString());
            // Any IOException becomes fail, after which onPostExecute only dismisses the dialog.
            return ("fail");
        }
    }

    @Override
    public void onProgressUpdate(Object... values) {

    }

    @Override
    public void onPostExecute(Object result) {
        // Dismissed before the result check so the dialog also closes on failure.
        mProgressDialog.dismiss();


        if (result.equals("Success")) {
            ContentResolver mCr = context.getContentResolver();
            ContentValues values = new ContentValues();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 MediaStore sets DATA itself; the row names the file and its folder.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, this.outputFile.getName());
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS
                        + File.separator + context.getResources().getString(R.string.app_name));
            } else {
                // Before Android 10 the row is tied to the file through its absolute path.
                values.put(MediaStore.MediaColumns.DATA, this.outputFile.getAbsolutePath());
            }
            //Title of the file
            values.put(MediaStore.MediaColumns.TITLE, this.title);
            //Type of the file
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
            values.put(MediaStore.MediaColumns.SIZE, this.outputFile.length());
            values.put(MediaStore.Audio.Media.ARTIST, context.getResources().getString(R.string.app_name));

            // The three RingtoneManager types each set their own flag and show a toast of the
            // title plus a message; any other type, including 100 and 101, is flagged as a
            // ringtone without a toast.
            if (ringtoneType == RingtoneManager.TYPE_ALARM) {
                values.put(MediaStore.Audio.Media.IS_ALARM, true);

                Toast.makeText(context, title +
                        context.getString(R.string.ringi_info_setalarmtoast), Toast.LENGTH_LONG).show();


            } else if (ringtoneType == RingtoneManager.TYPE_RINGTONE) {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                Toast.makeText(context, title +
                        context.getString(R.string.ringi_info_setringtoast), Toast.LENGTH_LONG).show();
            } else if (ringtoneType == RingtoneManager.TYPE_NOTIFICATION) {
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                Toast.makeText(context, title +
                        context.getString(R.string.ringi_info_setnotifitoast), Toast.LENGTH_LONG).show();
            } else {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            }

            //Look up an existing media entry for this file
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(this.outputFile.getAbsolutePath());
            Cursor cursor = null;

            try {
                // Looks for a row whose DATA equals the copy's path; an exception is logged and
                // leaves cursor null, which leads to the insert branch.
                cursor = mCr.query(uri,
                        new String[]{MediaStore.MediaColumns._ID},
                        MediaStore.Audio.Media.DATA + "=?",
                        new String[]{this.outputFile.getAbsolutePath()}, null);
            } catch (Exception e) {
                Log.e("TAGerror", "onPostExecute: " + e);
            }
            Uri ringtoneUri = null;
            // For an existing row the values are updated and its _ID gives the uri; if the update
            // throws, that uri is still used.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long id = cursor.getLong(0);
                try {
                    //update record
                    mCr.update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{this.outputFile.getAbsolutePath()});
                    ringtoneUri = ContentUris.withAppendedId(uri, id);
                    cursor.close();

                } catch (Exception e) {
                    ringtoneUri = ContentUris.withAppendedId(uri, id);
                    cursor.close();
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                //Inserting Ringtone's details in the media table
                ringtoneUri = mCr.insert(uri, values);
                // A failed copy is only logged; the inserted uri is still used below.
                if (ringtoneUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The new row's file is written from the copy made in doInBackground.
                    try (OutputStream outputStream = mCr.openOutputStream(ringtoneUri)) {
                        Files.copy(this.outputFile.toPath(), outputStream);
                    } catch (IOException e) {
                        Log.e("TAGerror", "onPostExecute: " + e);
                    }
                }
            }


            // A null uri, from a failed insert, ends the task here.
            if (ringtoneUri != null) {
                // For 100 the uri goes to AppState.selectedUri and the contact picker opens with
                // request code 1; any Throwable is swallowed.
                if (ringtoneType == 100) {
                    try {

                        AppState.selectedUri = ringtoneUri.toString();
                        Activity activity = (Activity) this.context;
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        activity.startActivityForResult(intent, 1);
                    } catch (Throwable throwable) {

                    }
                } else if (ringtoneType == 101) {
                    // For 101 two choosers open in turn: first with the MediaStore uri, then with
                    // a FileProvider uri for the same file under the authority of the package name
                    // plus .provider.
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType("audio/mpeg");
                    intent2.putExtra(Intent.EXTRA_STREAM,
                            Uri.parse(ringtoneUri.toString()));
                    ((Activity) context).startActivity(Intent.createChooser(intent2, "Share audio File"));

                    Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", outputFile);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("Pictures/*");
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);

                    context.startActivity(Intent.createChooser(intent, "Send Image to..."));

                } else {
                    try {
                        // For the RingtoneManager types the uri becomes the device default of that
                        // type; any exception is only logged.
                        RingtoneManager.setActualDefaultRingtoneUri(
                                this.context, ringtoneType, ringtoneUri);

                    } catch (Exception exception) {
                        Log.e("TAGerror", "onPostExecute: " + exception);
                    }
                }
            }
        }
    }


}
