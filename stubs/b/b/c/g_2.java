// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated); a_2 is its Builder.
package b.b.c;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;

public class g_2 extends AppCompatDialog {
    public g_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;
        private final int themeResId;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public g_2 a() {
            // A theme of 0 is passed on as it is, where the library resolves 0 to the context's
            // alert dialog theme.
            g_2 dialog = new g_2(context, themeResId);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            dialog.setView(a.n);
            return dialog;
        }
    }
}
