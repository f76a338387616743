// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.AdError (not the real SDK).
package com.facebook.ads;

public class AdError {
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
