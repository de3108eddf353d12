/*
 * Grid adapter that loads each ImageItem's file path into an ImageView through Picasso, showing
 * the app icon when loading fails.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gremacorp.stingymen.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

    public Activity activity;

    public static LayoutInflater inflater = null;
    /**
     * Both fields are static, so constructing a new adapter replaces the list and inflater that
     * every existing instance uses.
     */
    public static ArrayList<ImageItem> images;

    public ImageGridAdapter(Activity activity, ArrayList<ImageItem> images) {

        this.activity = activity;
        ImageGridAdapter.images = images;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return images.size();
    }

    public Object getItem(int position) {
        return images.get(position);
    }

    public long getItemId(int position) {
        // indexOf returns the first equal element, and since ImageItem does not override equals,
        // the result equals position unless the same object appears twice in the list.
        return images.indexOf(getItem(position));
    }

    public View getView(int position, View convertView, ViewGroup vg) {
        View vi = convertView;

        // Only a null convertView is inflated, and it gets no parent, so recycled views are reused
        // as they are.
        if (convertView == null)
            vi = inflater.inflate(R.layout.gridview_item, null);

        ImageView imageview = (ImageView) vi.findViewById(R.id.image2);
        // The null callback means Picasso reports neither success nor error back to this adapter.
        Picasso.with(activity).load(new File(images.get(position).path)).noFade().error(R.mipmap.icon).into(imageview, null);

        return vi;


    }


}
