// Stand-in for androidx.appcompat.app.AlertDialog (its Builder makes a platform AlertDialog).
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    /**
     * create returns a platform dialog here, not an AndroidX one.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
