// Stand-in for the support library's base activity, which the code calls under its obfuscated name
// b.b.c.h; no registry reached here serves that build. It hands on to the framework's Activity.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class h extends Activity {

    /** The activity's action bar, or null when the window has none. */
    public a o() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }
}
