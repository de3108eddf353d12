/*
 * Adapter that turns the colorArray string resource into 100-by-100 pixel swatch views for a
 * Gallery, one swatch per color string.
 */
package app.editor.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.gremacorp.stingymen.R;

public final class ColorAdapter extends BaseAdapter {
    public Context context;
    public String[] colors;

    public ColorAdapter(Context c) {
        this.context = c;
        Resources resources = c.getResources();
        this.colors = resources.getStringArray(R.array.colorArray);
    }

    @Override
    public final int getCount() {
        return this.colors.length;
    }

    @Override
    public final Object getItem(int position) {
        // The item is the position itself, and callers map it back to a color by indexing colors.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        // A new ImageView is built on every call rather than reusing v.
        ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Color.parseColor throws IllegalArgumentException for any string it cannot parse, such as
        // a hex value without a leading #.
        imageView.setBackgroundColor(Color.parseColor(this.colors[position]));
        return imageView;
    }
}
