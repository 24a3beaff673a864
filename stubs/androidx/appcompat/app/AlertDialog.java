// Stand-in for the support library's alert dialog: see AlertController. Its builder hands the
// parameters the code sets on to the framework's AlertDialog.Builder, which makes the dialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    private final android.app.AlertDialog dialog;

    AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        /** The dialog's parameters, set field by field. */
        public final AlertController.AlertParams P;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            P = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        public AlertDialog create() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(P.mContext, theme)
                    .setTitle(P.mTitle)
                    .setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setCancelable(P.mCancelable)
                    .setView(P.mView);
            // This stub passes items on only in single-choice mode. The library's builder also
            // shows mItems as a plain list when mIsSingleChoice is false.
            if (P.mIsSingleChoice) {
                builder.setSingleChoiceItems(P.mItems, P.mCheckedItem, P.mOnClickListener);
            }
            return new AlertDialog(builder.create());
        }
    }
}
