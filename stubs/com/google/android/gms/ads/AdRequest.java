// Stand-in for the ads SDK's ad request and its builder: an ad service can't be had here, and the
// request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** The ads SDK's error code for a failed network request. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
