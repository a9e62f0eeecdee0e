/*
 * Stand-in for the InMobi SDK's InMobiAdRequestStatus (the ad service is not part of this
 * project): why a load failed.
 */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode {
        REQUEST_INVALID,
    }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
