/*
 * Full-screen grid of twelve bundled wallpapers, with a banner ad and a native ad.
 * WallpaperAdapter fills each cell by loading the drawable at that position into the cell's image
 * view, through a shared instance held in t.p that is built on first use.
 * WallpaperItemClickListener opens the chosen wallpaper. Back press returns to OneStepActivity
 * when OneStepActivity.wallpaperOpened is set. Otherwise it goes to HomeActivity, possibly after
 * an interstitial chosen from a shared press counter and a gap read from ADS_PREFS.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdFlowCallback;
import app.ads.AdManager;

import c.d.b.b.a.g_2;
import c.h.a.a0;
import c.h.a.i;
import c.h.a.n;
import c.h.a.s;
import c.h.a.t;
import c.h.a.v;
import c.h.a.w;
import c.h.a.x;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ioskeyboard.iphonekeyboard.R;
import com.squareup.picasso.PicassoProvider;

import java.util.Objects;

public class WallpaperActivity extends Activity {

    public GridView gridView;
    /**
     * Drawable resource IDs in grid order. A cell's position indexes this array, and
     * WallpaperItemClickListener reads the same array to pick the ID it passes on.
     */
    public int[] wallpapers = new int[]{R.drawable.wallpaper_01, R.drawable.wallpaper_02,
            R.drawable.wallpaper_03, R.drawable.wallpaper_04,
            R.drawable.wallpaper_05, R.drawable.wallpaper_06,
            R.drawable.wallpaper_07, R.drawable.wallpaper_08,
            R.drawable.wallpaper_09, R.drawable.wallpaper_10,
            R.drawable.wallpaper_11, R.drawable.wallpaper_12,
    };

    /**
     * When back-press ads are enabled, the interstitial shows whenever backPressCount is a
     * multiple of the gap. With gap 3, counts 0, 3 and 6 show it, while 1, 2 and 4 go straight
     * home. Because of the &&, the modulo runs only when the flag is true, so a gap of 0 throws
     * ArithmeticException only then.
     */
    @Override
    public void onBackPressed() {
        if (OneStepActivity.wallpaperOpened) {
            startActivity(new Intent(getApplicationContext(), OneStepActivity.class));
        } else {
            SharedPreferences remotePreferences = getSharedPreferences("ADS_PREFS", MODE_PRIVATE);
            long backPressClickGap = remotePreferences.getLong("interstitial_backpress_click_gap", 1);
            if (remotePreferences.getBoolean("interstitial_enable_back_press_for_all", false) &&
                    AdManager.getInstance().backPressCount % backPressClickGap == 0) {
                AdManager.getInstance().showInterstitial(this, new AdFlowCallback() {
                    public void onProceed() {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    }

                    public void onAdDismissed() {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    }
                });
            } else {
                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            }
            // Advances on every back press that is not routed to OneStepActivity, even when ads
            // are disabled. The counter lives in AdManager, so WallpaperSetActivity's back presses
            // count toward the same gap.
            AdManager.getInstance().backPressCount += 1L;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both calls look up views from wallpaper_activity, so they must run after setContentView.
        AdManager.getInstance().loadBanner(this, (ViewGroup) findViewById(R.id.bannerad), g_2.h);
        AdManager.getInstance().loadNativeAd(this, (NativeAdView) findViewById(R.id.nativeAdView), (TextView) findViewById(R.id.txtLoading), false);
        gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(new WallpaperAdapter(this, wallpapers));
        gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
        // The on-screen back button runs the same ad-gated navigation as the system back key.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Adapter over resource IDs. getItem returns null and getItemId returns 0, so callers must
     * work from the position, as WallpaperItemClickListener does.
     */
    public class WallpaperAdapter extends BaseAdapter {

        public int[] wallpapers;
        public LayoutInflater inflater;

        public WallpaperAdapter(Context context, int[] wallpapers) {
            this.wallpapers = wallpapers;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return wallpapers.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call and ignores convertView, so scrolled-away cells
            // are never reused.
            convertView = inflater.inflate(R.layout.wallpaper_apply_view, null);
            // Lazily creates the shared image loader instance
            if (t.p == null) {
                synchronized (t.class) {
                    // Re-checked under the class lock, so two threads that both pass the first
                    // check still build only one instance.
                    if (t.p == null) {
                        Context providerContext = PicassoProvider.k;
                        // Construction depends on PicassoProvider.k already being set. While it is
                        // null, every getView call throws IllegalStateException.
                        if (providerContext == null) {
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = providerContext.getApplicationContext();
                        s downloader = new s(applicationContext);
                        n cache = new n(applicationContext);
                        v executor = new v();
                        t.f_2 transformer = t.f_2.a;
                        a0 stats = new a0(cache);
                        i dispatcher = new i(applicationContext, executor, t.o, downloader, cache, stats);
                        t.p = new t(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                    }
                }
            }
            t picasso = t.p;
            int resourceId = wallpapers[position];
            Objects.requireNonNull(picasso);
            // Every entry in wallpapers is a drawable constant, so this check only fires if a zero
            // is put into the array.
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            x request = new x(picasso, null, resourceId);
            // Sets flags on the request and its data and uses customplaceholder for both d and e.
            // It then hands the cell's album_image view to request.b.
            request.c_4 = true;
            w.b_2 requestData = request.b;
            requestData.e = true;
            requestData.f = 17;
            request.d = R.drawable.customplaceholder;
            request.e = R.drawable.customplaceholder;
            request.b((ImageView) convertView.findViewById(R.id.album_image), null);
            return convertView;
        }
    }
}
