/*
 * Stand-in for the Digital Turbine (Fyber) SDK's InneractiveErrorCode (the ad service is not part
 * of this project).
 */
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    NO_FILL,
}
