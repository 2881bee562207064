/*
 * Click handler for the wallpaper grid that opens WallpaperSetActivity for the tapped cell. When
 * the shared moduleClickCount is a multiple of interstitial_click_gap from ADS_PREFS, it shows an
 * interstitial first and opens the screen from the ad callbacks. The counter then advances by one
 * whichever path was taken.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AdFlowCallback;
import app.ads.AdManager;

import java.util.Objects;

public class WallpaperItemClickListener implements AdapterView.OnItemClickListener {

    public final WallpaperActivity wallpaperActivity;

    public WallpaperItemClickListener(WallpaperActivity wallpaperActivity) {
        this.wallpaperActivity = wallpaperActivity;
    }

    /**
     * Sends the drawable resource ID, not the grid index, under the "POSITION" key, and
     * WallpaperSetActivity displays that ID directly.
     */
    public void openSetScreen(int position) {
        Intent intent = new Intent(wallpaperActivity, WallpaperSetActivity.class);
        intent.putExtra("POSITION", wallpaperActivity.wallpapers[position]);
        wallpaperActivity.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SharedPreferences remotePreferences = wallpaperActivity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        long clickGap = remotePreferences.getLong("interstitial_click_gap", 1);
        // moduleClickCount is shared with the download button in WallpaperSetActivity. Gap 1 shows an ad
        // on every click; a gap of 0 throws ArithmeticException.
        if (AdManager.getInstance().moduleClickCount
                % clickGap == 0) {
            AdManager.getInstance().showInterstitial(wallpaperActivity, new AdFlowCallback() {
                @Override
                public void onProceed() {
                    Objects.requireNonNull(wallpaperActivity);
                    openSetScreen(position);
                }

                @Override
                public void onAdDismissed() {
                    Objects.requireNonNull(wallpaperActivity);
                    openSetScreen(position);
                }
            });
        } else {
            Objects.requireNonNull(wallpaperActivity);
            openSetScreen(position);
        }
        // Incremented after the decision. With gap 2 and a starting count of 0, the ad shows on
        // the 1st, 3rd and 5th clicks.
        AdManager.getInstance().moduleClickCount += 1L;
    }
}
