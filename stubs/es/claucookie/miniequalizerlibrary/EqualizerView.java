// Stand-in for es.claucookie.miniequalizerlibrary.EqualizerView: three bars.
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
    public View musicBar1;
    public View musicBar2;
    public View musicBar3;
    /**
     * Never assigned here, as this stub has no animateBars.
     */
    public AnimatorSet playingSet;
    public int duration = 3000;

    /**
     * Layout attributes for colour and duration are not read; the real view reads them.
     */
    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        musicBar1 = addBar(context);
        musicBar2 = addBar(context);
        musicBar3 = addBar(context);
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
        musicBar1.setPivotY(h);
        musicBar2.setPivotY(h);
        musicBar3.setPivotY(h);
    }

    public void stopBars() {
        if (playingSet != null && playingSet.isRunning()) {
            playingSet.pause();
        }
        AnimatorSet stopSet = new AnimatorSet();
        stopSet.playTogether(ObjectAnimator.ofFloat(musicBar1, "scaleY", 0.1F),
                ObjectAnimator.ofFloat(musicBar2, "scaleY", 0.1F), ObjectAnimator.ofFloat(musicBar3, "scaleY", 0.1F));
        stopSet.setDuration(200);
        stopSet.start();
    }
}
