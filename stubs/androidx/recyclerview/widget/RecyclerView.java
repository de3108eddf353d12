// Stand-in for AndroidX's RecyclerView: a HorizontalScrollView holding one LinearLayout row. Setting
// an adapter creates, binds and adds every item at once (no recycling), so each can be scrolled to.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerView extends HorizontalScrollView {
    public final LinearLayout row;
    public LayoutManager layoutManager;
    public Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            // Only the orientation is copied. reverseLayout is ignored here, while the real layout
            // manager lays items out from the end.
            row.setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
    }

    /**
     * Replaces the shown items with one item per adapter position; null shows nothing.
     */
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        row.removeAllViews();
        if (adapter != null) {
            addItems(adapter);
        }
    }

    public <VH extends ViewHolder> void addItems(Adapter<VH> adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every item is created with view type 0, whereas the real RecyclerView passes the
            // adapter's getItemViewType(position).
            VH holder = adapter.onCreateViewHolder(row, 0);
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
