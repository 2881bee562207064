// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated).
package b.b.c;

import android.app.Activity;

import b.m.b.c0;

public class j extends Activity {
    private c0 fragmentManager;

    public c0 v() {
        if (fragmentManager == null) {
            fragmentManager = new c0(this);
        }
        return fragmentManager;
    }
}
