/*
 * Closes the menu through popupClickListener, then builds the store link from this package's own
 * name.
 */
package app.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

/**
 * Menu "Rate us": closes the menu and opens the app's store page, in the market app when there is
 * one, else on the web.
 */
public class RateUsListener implements View.OnClickListener {

    public final SimpleIME ime;

    public RateUsListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.popupClickListener.onClick(v);
        String packageName = ime.getPackageName();
        try {
            ime.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // This second start is outside the try, so any exception it throws propagates to the
            // caller.
            ime.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
