package app.image.filters;

import android.graphics.Bitmap;

/**
 * One image operation queued on BitmapProcessor. Commands with equal ids do the same work.
 */
public interface ImageCommand {
    String getId();

    /**
     * Returns a new bitmap made from source; source itself is left unchanged.
     */
    Bitmap apply(Bitmap source);
}
