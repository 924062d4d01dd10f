// Stands in for androidx.recyclerview's RecyclerView, whose served AAR reads resources this build
// doesn't give it: a vertical list that makes and binds one holder per item, without recycling,
// under the names the code calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The layout manager is only stored and returned, never used for layout, and each item view is
 * made with the inner LinearLayout as its parent rather than the RecyclerView.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout list;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final java.util.List<ViewHolder> holders = new java.util.ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.owner = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.owner = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** smoothScrollBy */
    public void n1(int dx, int dy) {
        smoothScrollBy(dx, dy);
    }

    /** scrollToPosition */
    public void j1(int position) {
        if (position >= 0 && position < list.getChildCount()) {
            scrollTo(0, list.getChildAt(position).getTop());
        }
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        list.removeAllViews();
        holders.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            if (holder.itemView.getLayoutParams() == null) {
                // Item views without params get MATCH_PARENT by WRAP_CONTENT, where the library's
                // LinearLayoutManager defaults to WRAP_CONTENT both ways.
                holder.itemView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            list.addView(holder.itemView);
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (adapter == null || position < 0 || position >= holders.size()) return;
        adapter.onBindViewHolder(holders.get(position), position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (owner != null) owner.rebuild();
        }

        public final void notifyItemChanged(int position) {
            if (owner != null) owner.rebind(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public static class LayoutParams extends android.widget.LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
