package app.common;

import android.content.ContentResolver;
import android.content.ContentValues;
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
     * Writes the bitmap as name.format (for instance "png") into the folder, registers it with the
     * media store and returns the file's path.
     */
    public static String saveBitmap(Bitmap bitmap, String folder, String name, ContentResolver resolver, String format) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT_FOLDER + "/" + folder);
        dir.mkdirs();
        File file = new File(dir, name + "." + format);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.valueOf(format.toUpperCase(Locale.ROOT)), 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + format);
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }
}
