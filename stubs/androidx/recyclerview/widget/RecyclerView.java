// Stand-in for androidx.recyclerview.widget.RecyclerView: a ScrollView whose one vertical LinearLayout holds a row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private List<ViewHolder> holders = new ArrayList<>();
    private boolean rebindPosted;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        holders = new ArrayList<>();
        // Every item is bound at once, while the real list binds only the rows on screen; a null
        // adapter throws here, though the real list accepts one.
        rebind();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** As the real list, rows are rebound on the next pass of the main thread, once for all notifications before it. */
    void postRebind() {
        if (!rebindPosted) {
            rebindPosted = true;
            post(new Runnable() {
                @Override
                public void run() {
                    rebindPosted = false;
                    rebind();
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    void rebind() {
        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        List<ViewHolder> old = holders;
        holders = new ArrayList<>();
        rows.removeAllViews();
        for (int position = 0; position < items.getItemCount(); position++) {
            int viewType = items.getItemViewType(position);
            // A holder is reused only when its position and view type both match, not from a
            // shared pool.
            ViewHolder holder = position < old.size() && old.get(position).itemViewType == viewType
                    ? old.get(position) : items.onCreateViewHolder(rows, viewType);
            holder.itemViewType = viewType;
            items.onBindViewHolder(holder, position);
            rows.addView(holder.itemView);
            holders.add(holder);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.postRebind();
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            // Any range change rebinds the whole list.
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
