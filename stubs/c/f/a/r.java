// Stand-in for Picasso's entry point (obfuscated as c.f.a.r): hands on to the real
// com.squareup.picasso 2.5.2.
package c.f.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.File;

public class r {
    public final Picasso picasso;

    public r(Picasso picasso) {
        this.picasso = picasso;
    }

    public static r a(Context context) {
        return new r(Picasso.with(context));
    }

    public v a(File file) {
        return new v(picasso.load(file));
    }
}
