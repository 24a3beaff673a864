// Stand-in for the support library's AlertController. The registry serves androidx.appcompat, but
// there AlertController is package-private and AlertDialog.Builder keeps its AlertParams private,
// so the code, which sets the parameters field by field, can't compile against it. Only the
// parameters are used: AlertDialog.Builder reads them.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public boolean mCancelable = true;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public boolean mIsSingleChoice;
        public int mCheckedItem = -1;
        public View mView;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
