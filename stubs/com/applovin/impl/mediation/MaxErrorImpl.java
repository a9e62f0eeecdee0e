/* Stand-in for AppLovin MAX's error type (the MAX host is not part of this project). */
package com.applovin.impl.mediation;

public class MaxErrorImpl {
    private final int errorCode;
    private final String errorMessage;

    public MaxErrorImpl(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
