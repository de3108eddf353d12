// Stand-in for AndroidX's appcompat Toolbar: the platform's android.widget.Toolbar does the work,
// with the constructors a layout inflater uses.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
