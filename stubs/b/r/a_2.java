// Stand-in for androidx.multidex.MultiDex (obfuscated): nothing to install.
package b.r;

import android.content.Context;

public class a_2 {
    public static void e(Context context) {
    }
}
