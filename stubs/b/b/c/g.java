// Stand-in for the support library's alert dialog, which the code calls under its obfuscated name
// b.b.c.g; no registry reached here serves that build. Its builder g.a_2 hands the parameters the
// code sets on to the framework's AlertDialog.Builder, which makes the dialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g {

    private final AlertDialog dialog;

    g(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class a_2 {

        /** The dialog's parameters, set field by field. */
        public final AlertController.b_2 a;
        private final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            a = new AlertController.b_2(context);
            this.theme = theme;
        }

        /** Creates the dialog from the parameters. */
        public g a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(a.a, theme)
                    .setTitle(a.d)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setCancelable(a.i)
                    .setView(a.n);
            if (a.o) {
                builder.setSingleChoiceItems(a.k, a.p, a.m);
            }
            return new g(builder.create());
        }
    }
}
