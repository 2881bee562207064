// Stand-in for androidx.appcompat.app.AlertController; b_2 is its AlertParams.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/**
 * Holds bare fields only, with none of the library's dialog setup.
 */
public class AlertController {
    public static class b_2 {
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public View n;
    }
}
