/*
 * Singleton over the ADS_PREFS shared preferences, with one typed getter for the interstitial
 * tab-click gap.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public static AdPrefs instance;

    public AdPrefs(Context context) {
        prefs = context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The first context passed creates the instance; later arguments are ignored.
     */
    public static AdPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AdPrefs(context);
        }
        return instance;
    }

    public long getInterstitialTabClickGap() {
        // Returns 1 when the key has never been stored.
        return prefs.getLong("interstitial_tab_click_gap", 1);
    }

}
