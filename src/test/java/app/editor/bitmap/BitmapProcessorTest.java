/*
 * Checks how BitmapProcessor's queue merges commands: a command whose id matches the one at the
 * tail replaces it, while a match further back does not merge.
 */
package app.editor.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import app.image.filters.ImageCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapProcessorTest {
    @Test
    public void aPendingCommandWithTheLastOnesIdReplacesIt() {
        BitmapProcessor processor = new BitmapProcessor();
        ImageCommand grey = FilterRegistry.filters.get(1);
        ImageCommand sepia = FilterRegistry.filters.get(2);
        // Holding the queue keeps the worker from taking commands while they are queued.
        synchronized (processor.queue) {
            processor.enqueue(grey);
            processor.enqueue(sepia);
            processor.enqueue(sepia);
            // Grey then sepia twice leaves two entries, because the second sepia met a sepia at
            // the tail.
            assertEquals(2, processor.queue.size());
            processor.enqueue(grey);
            assertEquals(3, processor.queue.size());
            assertSame(grey, processor.queue.getLast());
        }
        // Stops the worker thread so it does not outlive the test.
        processor.worker.interrupt();
    }
}
