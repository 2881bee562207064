// Stand-in for es.claucookie.miniequalizerlibrary.EqualizerView: three bars; k, l, m = bars, n = playing set, q = duration.
package es.claucookie.miniequalizerlibrary;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class EqualizerView extends LinearLayout {
    public View k;
    public View l;
    public View m;
    public AnimatorSet n;
    public int q = 3000;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        k = addBar(context);
        l = addBar(context);
        m = addBar(context);
    }

    private View addBar(Context context) {
        View bar = new View(context);
        bar.setBackgroundColor(Color.rgb(33, 150, 243));
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        params.setMargins(1, 0, 1, 0);
        addView(bar, params);
        return bar;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        k.setPivotY(h);
        l.setPivotY(h);
        m.setPivotY(h);
    }

    public void a() {
        if (n != null && n.isRunning()) {
            n.pause();
        }
        AnimatorSet stopSet = new AnimatorSet();
        stopSet.playTogether(ObjectAnimator.ofFloat(k, "scaleY", 0.1F),
                ObjectAnimator.ofFloat(l, "scaleY", 0.1F), ObjectAnimator.ofFloat(m, "scaleY", 0.1F));
        stopSet.setDuration(200);
        stopSet.start();
    }
}
