// Stand-in for androidx.fragment.app.FragmentManager (obfuscated).
package b.m.b;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class c0 {
    final z host;
    final Map<Integer, m> shown = new HashMap<>();

    public c0(Activity activity) {
        this.host = new z(activity);
    }
}
