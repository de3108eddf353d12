/*
 * RecyclerView adapter that shows frame drawables from an int array and applies the tapped frame
 * to the editor. Every item view gets this adapter as its click listener and its position as its
 * tag in onBindViewHolder. onClick reads that tag back and sets EditActivity's frameImage from
 * frameDrawableIds at the same index, not from this adapter's frames array.
 */
package app.editor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gremacorp.stingymen.R;
import com.valtemex.mkr.cards.photoedit.EditActivity;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> implements View.OnClickListener {
    public int[] frames;
    /**
     * Clicks do nothing until a listener is set, and the listener must be an
     * EditActivity.FrameSelectListener or the cast in onClick throws ClassCastException.
     */
    public OnFrameSelectListener listener = null;

    public interface OnFrameSelectListener {
    }

    public FrameAdapter(int[] frames) {
        this.frames = frames;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item, parent, false);
        itemView.setOnClickListener(this);
        return new FrameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        // The tag is refreshed on each bind, so a recycled view reports its current position when
        // clicked.
        holder.itemView.setTag(position);
        holder.image.setImageResource(this.frames[position]);
    }

    @Override
    public int getItemCount() {
        return this.frames.length;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            EditActivity.FrameSelectListener frameSelectListener = (EditActivity.FrameSelectListener) this.listener;
            frameSelectListener.activity.frameImage.setImageResource(EditActivity.frameDrawableIds[(Integer) view.getTag()]);
        }
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public FrameViewHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding does no view search.
            this.image = (ImageView) view.findViewById(R.id.frame_image);
        }
    }
}
