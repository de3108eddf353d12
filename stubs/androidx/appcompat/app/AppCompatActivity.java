// Stand-in for AndroidX's AppCompatActivity: a plain Activity whose toolbar and action bar calls
// hand on to the platform's Activity.setActionBar and ActionBar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /**
     * Makes the toolbar this screen's action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The current action bar; its calls do nothing when the screen has none.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
