// Stand-in for androidx.fragment.app.Fragment (obfuscated).
package b.m.b;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m {
    public z C;
    View view;

    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
    }

    public final Activity i() {
        return C == null ? null : (Activity) C.l;
    }

    public final Context l() {
        return C == null ? null : C.l;
    }

    public final LayoutInflater t() {
        return i().getLayoutInflater();
    }
}
