// Stand-in for the flying-sticker library's StickerView: a layer of bitmaps drawn over the card.
// The selected sticker gets a thin border; while unlocked, a sticker can be dragged with a finger.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public final List<Bitmap> bitmaps = new ArrayList<>();
    public final List<Matrix> matrices = new ArrayList<>();
    public int selected = -1;
    public boolean locked;
    public boolean dragging;
    public float lastX, lastY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2f);
        border.setColor(Color.WHITE);
    }

    /**
     * Adds a sticker, centred and scaled down to fit if larger than the view, and selects it.
     */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : bitmap.getWidth();
        int height = getHeight() > 0 ? getHeight() : bitmap.getHeight();
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        bitmaps.add(bitmap);
        matrices.add(matrix);
        selected = bitmaps.size() - 1;
        invalidate();
    }

    /**
     * Clears the selection, so no border is drawn.
     */
    public void a() {
        selected = -1;
        dragging = false;
        invalidate();
    }

    public void setLooked(boolean locked) {
        this.locked = locked;
        dragging = false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int index = 0; index < bitmaps.size(); index++) {
            canvas.drawBitmap(bitmaps.get(index), matrices.get(index), paint);
        }
        if (selected >= 0) {
            RectF bounds = new RectF(0, 0, bitmaps.get(selected).getWidth(), bitmaps.get(selected).getHeight());
            matrices.get(selected).mapRect(bounds);
            canvas.drawRect(bounds, border);
        }
    }

    /**
     * Unlocked, a touch that starts on a sticker selects and drags it; any other touch is left to
     * the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        // Only a one-finger drag is handled here: pointer-down events of a second finger are
        // ignored. The flying-sticker library's StickerView also zooms and rotates the selected
        // sticker with two fingers.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = false;
            for (int index = bitmaps.size() - 1; index >= 0 && !dragging; index--) {
                RectF bounds = new RectF(0, 0, bitmaps.get(index).getWidth(), bitmaps.get(index).getHeight());
                Matrix inverse = new Matrix();
                float[] point = {event.getX(), event.getY()};
                matrices.get(index).invert(inverse);
                inverse.mapPoints(point);
                if (bounds.contains(point[0], point[1])) {
                    selected = index;
                    dragging = true;
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE && dragging) {
            matrices.get(selected).postTranslate(event.getX() - lastX, event.getY() - lastY);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean wasDragging = dragging;
            dragging = false;
            return wasDragging;
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return dragging;
    }
}
