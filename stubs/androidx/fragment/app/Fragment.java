// Stand-in for androidx.fragment.app.Fragment (real name over the obfuscated b.m.b.m).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends b.m.b.m {
    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Activity getActivity() {
        return i();
    }

    public final Context getContext() {
        return l();
    }

    public final LayoutInflater getLayoutInflater() {
        return t();
    }
}
