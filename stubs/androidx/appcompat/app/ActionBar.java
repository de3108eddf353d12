// Stand-in for AndroidX's ActionBar: hands on to the platform's ActionBar, if the screen has one.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean showUp) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showUp);
        }
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }
    }
}
