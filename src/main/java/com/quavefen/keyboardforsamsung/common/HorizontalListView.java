/*
 * Shows an adapter's items as one horizontal row that is rebuilt from scratch on every layout pass
 * and shifted left by a scroll offset. The gesture listener and onLayout share two fields: a drag
 * clamps scrollOffset to the range 0 to maxScroll and requests a layout, and onLayout places every
 * item starting at x = -scrollOffset and then recomputes maxScroll from the total row width. A tap
 * is matched against the laid-out children's left and right edges. The detector is public and gets
 * no events from this class itself; touch handling goes to a ListTouchForwarder built on this
 * view.
 */
package com.quavefen.keyboardforsamsung.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import app.device.ListTouchForwarder;

/**
 * Lays its adapter's views out in one row, scrolls them sideways with a drag and reports a tap as
 * an item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public GestureDetector gestureDetector;
    private ListAdapter adapter;
    private int dividerWidth;
    /**
     * Pixels the row is shifted to the left. onScroll keeps it between 0 and maxScroll, and
     * setAdapter resets it to 0.
     */
    private int scrollOffset;
    /**
     * Largest offset that still ends the row at the right edge, set by the latest onLayout. It is
     * 0 before the first layout, so a drag before then computes min(0, ...) and changes nothing.
     */
    private int maxScroll;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes the detector report the down event as consumed.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old x minus the new x, so dragging the finger left gives a
                // positive value and raises the offset. Example: offset 40, maxScroll 100,
                // distanceX 80 gives min(100, 120) = 100.
                scrollOffset = Math.max(0, Math.min(maxScroll, scrollOffset + (int) distanceX));
                // The new offset only shows once onLayout rebuilds the row.
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index equals adapter position because onLayout adds every item in order
                // from 0, including items scrolled out of view. Only x is tested, since each child
                // fills the full height.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                // A tap in a divider gap or to the right of the last item is not reported as a
                // click.
                return false;
            }
        });
        setOnTouchListener(new ListTouchForwarder(this));
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts at the left end of its row.
        scrollOffset = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children are thrown away and inflated again on every pass, with null convertView, so no
        // view is reused.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        int x = -scrollOffset;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Index -1 appends the child. The final true adds it without requesting another layout
            // while this layout is running.
            addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
            // An unspecified width lets each item take its natural width, while the height is
            // forced to the view's own height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            // A divider gap follows every item, including the last one.
            x += child.getMeasuredWidth() + dividerWidth;
        }
        // x + scrollOffset is the total row width, including the trailing divider. Example: three
        // 100 px items with 10 px dividers give 330, so a 200 px wide view gets maxScroll 130.
        maxScroll = Math.max(0, x + scrollOffset - (right - left));
        invalidate();
    }
}
