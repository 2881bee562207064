// Stand-in for androidx.appcompat.widget.AppCompatTextView (obfuscated).
package b.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class a0 extends TextView {
    public a0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
