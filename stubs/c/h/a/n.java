// Stand-in for com.squareup.picasso.LruCache (obfuscated).
package c.h.a;

import android.content.Context;

public class n {
    public n(Context context) {
    }
}
