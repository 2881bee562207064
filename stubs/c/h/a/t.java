// Stand-in for com.squareup.picasso.Picasso (obfuscated); f_2 = RequestTransformer.
package c.h.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class t {
    public static volatile t p;
    public static final Handler o = new Handler(Looper.getMainLooper());

    /**
     * Drops every argument, which Picasso keeps for loading.
     */
    public t(Context context, i dispatcher, n cache, Object listener, f_2 requestTransformer,
             List<?> requestHandlers, a0 stats, Bitmap.Config defaultBitmapConfig,
             boolean indicatorsEnabled, boolean loggingEnabled) {
    }

    public interface f_2 {
        f_2 a = new f_2() {
        };
    }
}
