// Stand-in for AndroidX's AppCompatActivity (obfuscated as b.b.k.l): a plain Activity whose
// toolbar and action bar calls hand on to the platform's Activity.setActionBar and ActionBar.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class l extends Activity {

    /**
     * Makes the toolbar this screen's action bar.
     */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The current action bar; its calls do nothing when the screen has none.
     */
    public Bar v() {
        return new Bar(getActionBar());
    }

    public static class Bar {
        public final ActionBar actionBar;

        public Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(CharSequence title) {
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }

        public void c(boolean showUp) {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showUp);
            }
        }

        public void d(boolean showHome) {
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(showHome);
            }
        }
    }
}
