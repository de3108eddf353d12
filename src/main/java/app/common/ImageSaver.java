package app.common;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Writes bitmaps under the app's folder on external storage, where MyCreation lists them.
 */
public class ImageSaver {
    public static final String ROOT_FOLDER = "Birthday Photo Maker with Songs";

    public static String saveBitmap(Bitmap bitmap, String name, ContentResolver resolver, String format) throws IOException {
        return saveBitmap(bitmap, "", name, resolver, format);
    }

    /**
     * Writes the bitmap as name.format (for instance "png") into the folder, adds it to the media
     * store (the gallery) and returns the file's path.
     */
    public static String saveBitmap(Bitmap bitmap, String folder, String name, ContentResolver resolver, String format) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT_FOLDER + "/" + folder);
        dir.mkdirs();
        File file = new File(dir, name + "." + format);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.valueOf(format.toUpperCase(Locale.ROOT)), 100, out);
        }
        MediaStore.Images.Media.insertImage(resolver, bitmap, name, null);
        return file.getAbsolutePath();
    }
}
