// Stand-in for androidx.fragment.app.BackStackRecord (obfuscated); only replace (op 2) is used.
package b.m.b;

import android.app.Activity;
import android.view.ViewGroup;

public class a_2 {
    private final c0 manager;
    private int containerViewId;
    private m fragment;

    public a_2(c0 manager) {
        this.manager = manager;
    }

    public void f(int containerViewId, m fragment, String tag, int opcmd) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
    }

    public void d() {
        Activity activity = (Activity) manager.host.l;
        ViewGroup container = activity.findViewById(containerViewId);
        m old = manager.shown.put(containerViewId, fragment);
        if (old != null) {
            container.removeView(old.view);
            old.onDestroyView();
            old.view = null;
            old.C = null;
        }
        fragment.C = manager.host;
        fragment.view = fragment.S(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }
}
