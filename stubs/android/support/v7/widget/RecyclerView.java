// Stand-in for the support library's RecyclerView: a LinearLayout that creates, binds and shows
// a holder for every adapter item (no recycling), in rows of spanCount for a GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context) { super(context); }

    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHasFixedSize(boolean fixed) {}

    public Adapter getAdapter() { return adapter; }

    public void setAdapter(Adapter a) {
        if (adapter != null && adapter.view == this) adapter.view = null;
        adapter = a;
        if (a != null) a.view = this;
        rebuild();
    }

    public LayoutManager getLayoutManager() { return layout; }

    public void setLayoutManager(LayoutManager m) { layout = m; rebuild(); }

    void rebuild() {
        removeAllViews();
        if (adapter == null || layout == null) return;
        int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 0;
        setOrientation(layout instanceof LinearLayoutManager ? ((LinearLayoutManager) layout).orientation : VERTICAL);
        LinearLayout row = null;
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            View v = adapter.make(this, i).itemView;
            if (span <= 0) { addView(v); continue; }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(v, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /**
         * Rebuilds every item view at once, where the library waits for its next layout pass.
         */
        public final void notifyDataSetChanged() { if (view != null) view.rebuild(); }

        final VH make(ViewGroup parent, int position) {
            // The view type is always 0; the library passes getItemViewType(position), which an
            // adapter may override.
            VH h = onCreateViewHolder(parent, 0);
            h.position = position;
            onBindViewHolder(h, position);
            return h;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        public final int getAdapterPosition() { return position; }
    }

    public abstract static class LayoutManager {}
}
