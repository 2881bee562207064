// Stand-in for com.squareup.picasso.Dispatcher (obfuscated).
package c.h.a;

import android.content.Context;
import android.os.Handler;

public class i {
    /**
     * Ignores all arguments; the library constructor starts a dispatcher thread.
     */
    public i(Context context, v service, Handler mainThreadHandler, s downloader, n cache, a0 stats) {
    }
}
