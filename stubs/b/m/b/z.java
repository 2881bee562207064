// Stand-in for androidx.fragment.app.FragmentHostCallback (obfuscated).
package b.m.b;

import android.content.Context;

public class z {
    public final Context l;

    public z(Context context) {
        this.l = context;
    }
}
