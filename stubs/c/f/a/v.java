// Stand-in for Picasso's RequestCreator (obfuscated as c.f.a.v): settings kept in fields, applied
// to the real com.squareup.picasso RequestCreator when the image goes into its view.
package c.f.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class v {
    public final RequestCreator request;
    /**
     * No fade-in.
     */
    public boolean e;
    /**
     * Error image resource, 0 for none.
     */
    public int g;
    /**
     * Error drawable; only used when g is 0, as Picasso takes one or the other.
     */
    public Drawable i;

    public v(RequestCreator request) {
        this.request = request;
    }

    public void a(ImageView target, Callback callback) {
        if (e) {
            request.noFade();
        }
        if (g != 0) {
            request.error(g);
        } else if (i != null) {
            request.error(i);
        }
        request.into(target, callback);
    }
}
