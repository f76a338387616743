// Stand-in for the DU ad SDK's com.duapps.ad.AdError (not the real SDK).
package com.duapps.ad;

public class AdError {
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
