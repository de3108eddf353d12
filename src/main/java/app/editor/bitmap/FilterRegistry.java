/*
 * Defines the fixed list of colour filters the editor offers. Each entry is an ImageCommand that
 * redraws a bitmap through a 4x5 colour matrix. FilterAdapter shows one item per entry in list
 * order, so a tapped gallery position is used directly as an index into this list. The id each
 * command returns is the label the user sees.
 */
package app.editor.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import app.image.filters.ImageCommand;

import java.util.Arrays;
import java.util.List;

/**
 * The filters offered in the editor's filter gallery, in the order FilterAdapter shows them.
 */
public class FilterRegistry {
    /**
     * Each matrix has four rows of five values, producing red, green, blue and alpha in turn; a
     * row weights the source's R, G, B and A and then adds its fifth value. Grey's three identical
     * rows give equal R, G and B. In Invert, red (255, 0, 0) becomes (0, 255, 255), which is cyan.
     */
    public static final List<ImageCommand> filters = Arrays.<ImageCommand>asList(
            new ColorMatrixCommand("Original", new float[]{
                    1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 1, 0}),
            new ColorMatrixCommand("Grey", new float[]{
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0, 0, 0, 1, 0}),
            new ColorMatrixCommand("Sepia", new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0}),
            new ColorMatrixCommand("Invert", new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0}));

    /**
     * Draws the source through a 4x5 colour matrix into a new bitmap of the same size.
     */
    static class ColorMatrixCommand implements ImageCommand {
        final String id;
        final float[] matrix;

        ColorMatrixCommand(String id, float[] matrix) {
            this.id = id;
            this.matrix = matrix;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public Bitmap apply(Bitmap source) {
            // No photo has been loaded yet, so there is nothing to filter.
            if (source == null) {
                return null;
            }
            // Drawing into a new bitmap leaves the source unchanged, as ImageCommand requires.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(result).drawBitmap(source, 0, 0, paint);
            return result;
        }
    }
}
