// Stand-in for androidx.appcompat.app.AppCompatDialog, built on the platform AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Extends the platform AlertDialog, unlike AndroidX's plain dialog.
 */
public class AppCompatDialog extends AlertDialog {
    public AppCompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
