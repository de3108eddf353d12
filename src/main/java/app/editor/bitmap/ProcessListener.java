/*
 * Callbacks that the bitmap worker posts around each filter command, delivered on the Handler's
 * thread.
 */
package app.editor.bitmap;

import android.graphics.Bitmap;

public interface ProcessListener {
    void onBitmapReady(Bitmap bitmap);

    void onComplete();
}
