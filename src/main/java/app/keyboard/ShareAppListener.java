/*
 * Closes the menu through popupClickListener, then fires an ACTION_SEND intent of type text/plain
 * that carries a fixed message with the store link.
 */
package app.keyboard;

import android.content.Intent;
import android.view.View;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

/**
 * Menu "Share": closes the menu and sends the app's store link as plain text.
 */
public class ShareAppListener implements View.OnClickListener {

    public final SimpleIME ime;

    public ShareAppListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.popupClickListener.onClick(v);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,
                "Download Samsung Keyboard Now : https://play.google.com/store/apps/details?id= com.ioskeyboard.iphonekeyboard");
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No chooser is wrapped around the intent. NEW_TASK is set because the start comes from
        // the service, not from an activity.
        ime.startActivity(intent);
    }
}
