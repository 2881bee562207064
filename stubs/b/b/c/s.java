// Stand-in for androidx.appcompat.app.AppCompatDialog (obfuscated), built on the platform AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

public class s extends AlertDialog {
    public s(Context context, int themeResId) {
        super(context, themeResId);
    }
}
