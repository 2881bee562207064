// Stand-in for com.squareup.picasso.RequestCreator (obfuscated): shows the placeholder, then the resource.
package c.h.a;

import android.content.res.Resources;
import android.net.Uri;
import android.widget.ImageView;

public class x {
    public final w.b_2 b = new w.b_2();
    public boolean c_4;
    public int d;
    public int e;
    private final int resourceId;

    public x(t picasso, Uri uri, int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The callback is never called and the uri is ignored; only the resource id is shown.
     */
    public void b(ImageView target, Object callback) {
        if (d != 0) {
            target.setImageResource(d);
        }
        t.o.post(() -> {
            if (b.e) {
                target.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            try {
                target.setImageDrawable(target.getContext().getDrawable(resourceId));
            } catch (Resources.NotFoundException notFound) {
                if (e != 0) {
                    target.setImageResource(e);
                }
            }
        });
    }
}
