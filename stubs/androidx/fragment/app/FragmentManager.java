// Stand-in for androidx.fragment.app.FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs no transactions, unlike the library manager.
 */
public class FragmentManager {
    public final FragmentHostCallback mHost;
    public final Map<Integer, Fragment> shown = new HashMap<>();

    public FragmentManager(Activity activity) {
        this.mHost = new FragmentHostCallback(activity);
    }
}
