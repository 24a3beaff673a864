// Stand-in for the ads SDK's banner view: an ad service can't be had here. It shows nothing, and
// as no ad server is reachable, each load tells the listener that no ad was loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The failure is posted, so a listener set after the call hears it. */
    public void loadAd(AdRequest request) {
        // Only reports error 2 and never requests an ad, unlike the SDK's AdView.
        post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
