/*
 * Runs image filter commands one at a time on a single background thread and hands the results
 * back through a listener on the thread that supplied the context. Callers enqueue ImageCommand
 * objects. The worker waits on the queue's monitor, takes the oldest command, applies it to
 * sourceBitmap and stores resultBitmap. Through the Handler it posts onComplete before that work
 * and onBitmapReady after it. setContext must run before callbacks can be delivered, because the
 * Handler is created there.
 */
package app.editor.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import app.image.filters.ImageCommand;

import java.util.LinkedList;

public class BitmapProcessor {
    /**
     * Created on the first getInstance call, and that construction also starts the worker thread.
     */
    public static BitmapProcessor instance;
    public Context context;
    public Handler handler;
    public ProcessListener listener;
    public Bitmap resultBitmap;
    public Bitmap sourceBitmap;
    public Thread worker;
    public boolean ready;
    public LinkedList<ImageCommand> queue;

    public BitmapProcessor() {
        // The queue is assigned before start(), so the worker never sees it as null.
        this.worker = new Thread(new WorkerLoop(this));
        this.queue = new LinkedList<>();
        this.worker.start();
    }

    public static BitmapProcessor getInstance() {
        if (instance == null) {
            instance = new BitmapProcessor();
        }
        return instance;
    }

    public void setContext(Context context) {
        // The Handler is created only on the first call and is bound to the calling thread's
        // Looper, so later calls from other threads still post to that first thread.
        if (this.context == null) {
            this.handler = new Handler();
        }
        this.context = context;
    }

    // A queued command with the same id as the last pending one replaces it
    public final void enqueue(ImageCommand filterCommand) {
        synchronized (this.queue) {
            // Only the last entry is compared, so queue [A, B] plus a new B-id command becomes [A,
            // B'], while [B, A] plus a B-id command becomes [B, A, B'].
            if (!this.queue.isEmpty() && this.queue.getLast().getId().equals(filterCommand.getId())) {
                this.queue.removeLast();
            }
            this.queue.add(filterCommand);
            // Wakes the single worker if it is waiting in run.
            this.queue.notify();
        }
    }

    static class WorkerLoop implements Runnable {
        final BitmapProcessor processor;

        public WorkerLoop(BitmapProcessor bitmapProcessor) {
            this.processor = bitmapProcessor;
        }

        @Override
        public void run() {
            // An interrupt while waiting ends the loop, and with it the worker thread.
            try {
                while (true) {
                    ImageCommand command;
                    synchronized (this.processor.queue) {
                        while (this.processor.queue.isEmpty()) {
                            this.processor.queue.wait();
                        }
                        // The command is taken while the lock is held but applied after the lock
                        // is released, so enqueue never waits for a filter to finish.
                        command = this.processor.queue.poll();
                    }
                    Handler handler = this.processor.handler;
                    if (handler != null && this.processor.listener != null) {
                        // Both posts are skipped until setContext has created the Handler, and
                        // also while no listener is set, so those results are computed but never
                        // delivered.
                        handler.post(new NotifyCompleteRunnable(this));
                    }
                    this.processor.resultBitmap = command.apply(this.processor.sourceBitmap);
                    handler = this.processor.handler;
                    if (handler != null && this.processor.listener != null) {
                        handler.post(new NotifyBitmapRunnable(this));
                    }
                    // ready becomes true once the first command finishes and is not reset here.
                    this.processor.ready = true;
                }
            } catch (InterruptedException interrupted) {
            }
        }
    }
}
