// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (rows are always stacked vertically).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * Orientation and reverseLayout are ignored.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
