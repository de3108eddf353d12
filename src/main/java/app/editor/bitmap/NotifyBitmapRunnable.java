/*
 * Posted to the Handler after a command finishes, this delivers resultBitmap to the listener on
 * the Handler's thread, reading the field when it runs rather than when it is posted.
 */
package app.editor.bitmap;

public class NotifyBitmapRunnable implements Runnable {
    public final BitmapProcessor.WorkerLoop owner;

    public NotifyBitmapRunnable(BitmapProcessor.WorkerLoop workerLoop) {
        this.owner = workerLoop;
    }

    @Override
    public void run() {
        BitmapProcessor bitmapProcessor = this.owner.processor;
        bitmapProcessor.listener.onBitmapReady(bitmapProcessor.resultBitmap);
    }
}
