// Stand-in for the support library's AlertController, which the code calls in an obfuscated build;
// no registry reached here serves it. Only its parameters, b_2, are used: b.b.c.g.a_2 reads them.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public final Context a;
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and its listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Cancelable. */
        public boolean i = true;
        /** Items, their listener, single-choice and the checked item. */
        public CharSequence[] k;
        public DialogInterface.OnClickListener m;
        public boolean o;
        public int p = -1;
        /** A custom view. */
        public View n;

        public b_2(Context context) {
            a = context;
        }
    }
}
