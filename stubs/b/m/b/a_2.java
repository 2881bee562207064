// Stand-in for androidx.fragment.app.BackStackRecord (obfuscated; package-private in the library); only replace (op 2) is used.
package b.m.b;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class a_2 {
    private final FragmentManager manager;
    private int containerViewId;
    private Fragment fragment;

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Tag and opcmd are ignored, so every op acts as a replace.
     */
    public void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
    }

    public void d() {
        Activity activity = (Activity) manager.mHost.getContext();
        ViewGroup container = activity.findViewById(containerViewId);
        Fragment old = manager.shown.put(containerViewId, fragment);
        if (old != null) {
            container.removeView(old.mView);
            old.onDestroyView();
            old.mView = null;
            old.mHost = null;
        }
        fragment.mHost = manager.mHost;
        // Only onCreateView and onDestroyView run here; AndroidX also runs attach, create, start
        // and resume.
        fragment.mView = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.mView != null) {
            container.addView(fragment.mView);
        }
    }
}
