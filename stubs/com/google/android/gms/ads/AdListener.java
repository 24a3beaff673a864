// Stand-in for the ads SDK's ad listener: an ad service can't be had here. The app overrides what
// it wants to hear.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
