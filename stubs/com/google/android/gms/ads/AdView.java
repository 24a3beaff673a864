// Stand-in for the ads SDK's banner view: an ad service can't be had here. It shows nothing, and
// as no ad server is reachable, each load tells the listener that no ad was loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e;

public class AdView extends View {

    /** The ads SDK's error code for a failed network request. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request; the failure is posted, so a listener set after the call hears it. */
    public void a(e request) {
        post(() -> {
            if (listener != null) {
                listener.n(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
