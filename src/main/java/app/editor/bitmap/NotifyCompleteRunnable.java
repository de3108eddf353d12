/*
 * Posted by the worker before a command is applied, this calls the listener's onComplete on the
 * Handler's thread.
 */
package app.editor.bitmap;

public class NotifyCompleteRunnable implements Runnable {
    public final BitmapProcessor.WorkerLoop owner;

    public NotifyCompleteRunnable(BitmapProcessor.WorkerLoop workerLoop) {
        this.owner = workerLoop;
    }

    @Override
    public void run() {
        this.owner.processor.listener.onComplete();
    }
}
