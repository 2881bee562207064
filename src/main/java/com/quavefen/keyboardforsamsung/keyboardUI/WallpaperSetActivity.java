/*
 * Shows one wallpaper, identified by the drawable resource ID passed as POSITION, full screen with
 * a banner ad and three actions. Share inserts the displayed bitmap into MediaStore and opens a
 * chooser. Download writes it as a JPEG under Downloads through saveBitmap. Set runs
 * SetWallpaperTask, which applies it with WallpaperManager behind a progress dialog. Download and
 * back press may show an interstitial first, gated by AdManager counters that other screens also
 * advance.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AdFlowCallback;
import app.ads.AdManager;

import c.d.b.b.a.g_2;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.common.CustomTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class WallpaperSetActivity extends Activity {
    public ImageView imageView;
    public ImageView shareButton;
    public ImageView downloadButton;
    public ImageView setWallpaperButton;
    /**
     * Holds a drawable resource ID, even though it arrives under the POSITION extra key.
     */
    public int wallpaperResId;

    /**
     * Writes the bitmap as a quality-100 JPEG under Downloads. Names carry a seconds timestamp, so
     * a second save within the same second replaces the first. Returns whether the JPEG was
     * written; errors are printed.
     */
    public static boolean saveBitmap(WallpaperSetActivity wallpaperSetActivity, Bitmap bitmap) {
        Objects.requireNonNull(wallpaperSetActivity);

        // The folder sits under the public Downloads directory. The result of mkdirs is not
        // checked, so if the folder cannot be made, opening the stream throws and the method
        // returns false.
        String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/iPhone Keyboard Wallpaper";
        File dir = new File(file_path);
        dir.mkdirs();
        File file = new File(dir, "iPhoneWallpaper" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // compress reports whether encoding succeeded. The stream is still flushed and closed
            // before that result is returned.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same gate as WallpaperActivity's back press, with the shared backPressCount. With
     * the flag on and gap 2, presses at counts 0, 2 and 4 show the interstitial before finishing.
     * The gap is read, and a gap of 0 throws, only when the flag is true.
     */
    public void onBackPressed() {
        SharedPreferences remotePreferences = getSharedPreferences("ADS_PREFS", MODE_PRIVATE);
        long backPressClickGap = remotePreferences.getLong("interstitial_backpress_click_gap", 1);
        if (remotePreferences.getBoolean("interstitial_enable_back_press_for_all", false) &&
                AdManager.getInstance().backPressCount % backPressClickGap == 0) {
            AdManager.getInstance().showInterstitial(this, new AdFlowCallback() {
                public void onProceed() {
                    finish();
                }

                public void onAdDismissed() {
                    finish();
                }
            });
        } else {
            finish();
        }
        AdManager.getInstance().backPressCount += 1L;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.getInstance().loadBanner(this, (ViewGroup) findViewById(R.id.bannerad), g_2.h);
        // A POSITION extra is required. With no extras at all, getExtras returns null and this
        // line throws; with extras but no POSITION, the ID is 0.
        wallpaperResId = getIntent().getExtras().getInt("POSITION");
        imageView = findViewById(R.id.imgview);
        shareButton = findViewById(R.id.btn_share);
        downloadButton = findViewById(R.id.btn_download);
        setWallpaperButton = findViewById(R.id.btn_setwallpaper);
        // Share, download and set all read the bitmap back from this view. The resource must
        // therefore give a BitmapDrawable, or their casts throw ClassCastException.
        imageView.setImageResource(wallpaperResId);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // insertImage stores the bitmap in the media store with title "title" and no
                // description. The content URI string it returns is parsed and sent as
                // EXTRA_STREAM.
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                        ((BitmapDrawable) imageView.getDrawable()).getBitmap(), "title", null));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share Wallpaper"));
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                SharedPreferences remotePreferences = getSharedPreferences("ADS_PREFS", MODE_PRIVATE);
                long clickGap = remotePreferences.getLong("interstitial_click_gap", 1);
                // Shares moduleClickCount with grid clicks in WallpaperItemClickListener, so the gap
                // counts both kinds of click together. A gap of 0 throws ArithmeticException.
                if (AdManager.getInstance().moduleClickCount
                        % clickGap == 0) {
                    // When the ad path is taken, the file is written only from the ad callbacks,
                    // not right away.
                    AdManager.getInstance().showInterstitial(WallpaperSetActivity.this, new AdFlowCallback() {
                        @Override
                        public void onProceed() {
                            // All three branches repeat the same save and toast; change them
                            // together. The toast shows only when saveBitmap wrote the file.
                            if (!saveBitmap(WallpaperSetActivity.this,
                                    ((BitmapDrawable) imageView.getDrawable()).getBitmap())) return;
                            View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
                            ((CustomTextView) inflate.findViewById(R.id.txt_toast)).setText("Download Wallpaper Successfully");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.BOTTOM, 0, 150);
                            toast.setView(inflate);
                            toast.show();
                        }

                        @Override
                        public void onAdDismissed() {
                            if (!saveBitmap(WallpaperSetActivity.this,
                                    ((BitmapDrawable) imageView.getDrawable()).getBitmap())) return;
                            View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
                            ((CustomTextView) inflate.findViewById(R.id.txt_toast)).setText("Download Wallpaper Successfully");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.BOTTOM, 0, 150);
                            toast.setView(inflate);
                            toast.show();
                        }
                    });
                } else if (saveBitmap(WallpaperSetActivity.this,
                        ((BitmapDrawable) imageView.getDrawable()).getBitmap())) {
                    View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) inflate.findViewById(R.id.txt_toast)).setText("Download Wallpaper Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(inflate);
                    toast.show();
                }
                // Counted even when saveBitmap fails. With a starting count of 0 and gap 3, the
                // 1st, 4th and 7th clicks across downloads and grid taps show the ad.
                AdManager.getInstance().moduleClickCount += 1L;
            }
        });
        setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An AsyncTask can execute only once, so each tap builds a new task. While one
                // runs, its non-cancelable dialog stands in front of the buttons.
                new SetWallpaperTask().execute();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Sets the displayed bitmap as the system wallpaper off the main thread. The dialog opens in
     * onPreExecute, doInBackground returns true only if setBitmap returned without throwing, and
     * onPostExecute closes the dialog before any toast.
     */
    public class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(WallpaperSetActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage("Please wait...");
            // Not cancelable, so back and outside touches cannot dismiss it before onPostExecute
            // does.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                // The outer catch covers a failed drawable cast; the inner one covers setBitmap
                // failing. Either way the task returns false.
                Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                try {
                    WallpaperManager.getInstance(WallpaperSetActivity.this).setBitmap(bmp);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean set) {
            // Success is reported only when doInBackground set the wallpaper.
            progressDialog.dismiss();
            if (!set) return;
            // Builds the same bottom toast as the download path: custom_toast with a
            // CustomTextView message, 150 pixels above the bottom edge.
            View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
            ((CustomTextView) inflate.findViewById(R.id.txt_toast)).setText("Set Wallpaper Successfully");
            Toast toast = new Toast(getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setView(inflate);
            toast.show();
        }
    }
}
