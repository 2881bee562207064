// Stand-in for androidx.fragment.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentHostCallback mHost;
    public View mView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
    }

    public final Activity getActivity() {
        return mHost == null ? null : (Activity) mHost.getContext();
    }

    public final Context getContext() {
        return mHost == null ? null : mHost.getContext();
    }

    public final LayoutInflater getLayoutInflater() {
        // Without a host this throws NullPointerException, where the library throws
        // IllegalStateException.
        return getActivity().getLayoutInflater();
    }
}
