package common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

public class AppUtils {
    /**
     * Tints the button's image with the colour resource; the editor marks the open tool with
     * colorPrimaryDark and the others with colorPrimary.
     */
    public static void applyTint(Context context, int colorRes, ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(context.getColor(colorRes)));
    }
}
