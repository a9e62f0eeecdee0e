/*
 * Stand-in for the Digital Turbine (Fyber) SDK's InneractiveUnitController (the ad service is not
 * part of this project).
 */
package com.fyber.inneractive.sdk.external;

public interface InneractiveUnitController {
    /** Why an ad could not be displayed. */
    class AdDisplayError extends Exception {
        public AdDisplayError(String message) {
            super(message);
        }
    }
}
