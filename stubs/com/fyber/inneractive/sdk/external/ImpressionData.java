/*
 * Stand-in for the Digital Turbine (Fyber) SDK's ImpressionData (the ad service is not part of
 * this project): what one impression reports.
 */
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    private final String creativeId;

    public ImpressionData(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
