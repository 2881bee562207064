/*
 * Handles OK in the write-settings dialog. It copies the chosen sound path, title and type into
 * the shared AppState, then opens the system screen for this package's write-settings permission
 * through RingtoneAdapter's static activity, with request code 3.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.device.AppState;

public class WriteSettingsClickListener implements DialogInterface.OnClickListener {

    public final String path;
    public final String title;
    public final Context context;
    public final int type;

    public WriteSettingsClickListener(RingtoneAdapter adapter, String path, String title, int type, Context context) {
        this.path = path;
        this.title = title;
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        // All three values are stored before the settings screen opens; this listener does not
        // start the save itself.
        AppState.selectedFileName = path;
        AppState.selectedTitle = title;
        AppState.selectedType = type;

        // Launch settings dialog to let the user change the System setting.
        Intent i = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The "package:" URI limits the settings screen to this app's entry.
        i.setData(Uri.parse("package:" + context.getPackageName()));
        RingtoneAdapter.activity.startActivityForResult(i, 3);
    }
}
