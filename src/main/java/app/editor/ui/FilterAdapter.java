/*
 * Supplies the editor's filter gallery with one white, centred text label per registered filter,
 * showing the filter's id on the primary colour. Count, items and views all read
 * FilterRegistry.filters by position, and the item id is the position itself, so a click's
 * position or id picks the filter directly.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import app.editor.bitmap.FilterRegistry;

import com.gremacorp.stingymen.R;

/**
 * One labelled item per entry of FilterRegistry.filters, in the same order, so a gallery position
 * is also the filter's index.
 */
public final class FilterAdapter extends BaseAdapter {
    public Context context;

    public FilterAdapter(Context c) {
        this.context = c;
    }

    @Override
    public final int getCount() {
        return FilterRegistry.filters.size();
    }

    @Override
    public final Object getItem(int position) {
        return FilterRegistry.filters.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        // A new label is made on each call rather than reusing v.
        TextView label = new TextView(this.context);
        label.setLayoutParams(new Gallery.LayoutParams(200, 100));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(this.context.getColor(R.color.colorPrimary));
        label.setText(FilterRegistry.filters.get(position).getId());
        return label;
    }
}
