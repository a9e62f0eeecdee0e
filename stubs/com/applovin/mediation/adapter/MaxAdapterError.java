/*
 * Stand-in for AppLovin MAX's adapter error (the MAX host is not part of this project): MAX's code
 * and message, with the mediated network's code and message beside them.
 */
package com.applovin.mediation.adapter;

import com.applovin.impl.mediation.MaxErrorImpl;

public class MaxAdapterError extends MaxErrorImpl {
    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError(-5200, "Unspecified Error");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-5201, "Invalid Configuration");
    public static final MaxAdapterError NOT_INITIALIZED = new MaxAdapterError(-5202, "Not Initialized");
    public static final MaxAdapterError AD_NOT_READY = new MaxAdapterError(-5203, "Ad Not Ready");
    public static final MaxAdapterError NO_CONNECTION = new MaxAdapterError(-5204, "No Connection");
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5205, "Internal Error");
    public static final MaxAdapterError INVALID_LOAD_STATE = new MaxAdapterError(-5206, "Invalid Load State");
    public static final MaxAdapterError AD_EXPIRED = new MaxAdapterError(-5207, "Ad Expired");

    private final int mediatedNetworkErrorCode;
    private final String mediatedNetworkErrorMessage;

    private MaxAdapterError(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, 0, "");
    }

    public MaxAdapterError(int errorCode, String errorMessage, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        super(errorCode, errorMessage);
        this.mediatedNetworkErrorCode = mediatedNetworkErrorCode;
        this.mediatedNetworkErrorMessage = mediatedNetworkErrorMessage;
    }

    @Override
    public String toString() {
        return "MaxAdapterError{" + getErrorCode() + " " + getErrorMessage() + ", network "
                + mediatedNetworkErrorCode + " " + mediatedNetworkErrorMessage + "}";
    }
}
