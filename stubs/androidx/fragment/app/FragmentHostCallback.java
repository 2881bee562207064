// Stand-in for androidx.fragment.app.FragmentHostCallback.
package androidx.fragment.app;

import android.content.Context;

/**
 * Concrete here; the library class is abstract.
 */
public class FragmentHostCallback {
    private final Context context;

    public FragmentHostCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
