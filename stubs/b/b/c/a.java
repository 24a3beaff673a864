// Stand-in for the support library's action bar that b.b.c.h.o() returns; it hands on to the
// framework's ActionBar.
package b.b.c;

import android.app.ActionBar;

public class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void e() {
        bar.hide();
    }

    /** Sets the bar's title. */
    public void j(CharSequence title) {
        bar.setTitle(title);
    }
}
