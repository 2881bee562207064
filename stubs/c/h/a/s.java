// Stand-in for com.squareup.picasso.OkHttp3Downloader (obfuscated).
package c.h.a;

import android.content.Context;

public class s {
    public s(Context context) {
    }
}
