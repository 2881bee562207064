/*
 * Touch listener that passes each touch event to the given HorizontalListView's gesture detector
 * and returns its result, so the detector decides whether the event is consumed.
 */
package app.device;

import android.view.MotionEvent;
import android.view.View;

import com.quavefen.keyboardforsamsung.common.HorizontalListView;

public class ListTouchForwarder implements View.OnTouchListener {

    public final HorizontalListView listView;

    public ListTouchForwarder(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forward touches to the list view's gesture detector
        return listView.gestureDetector.onTouchEvent(event);
    }
}
