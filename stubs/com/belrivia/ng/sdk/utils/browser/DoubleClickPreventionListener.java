/*
 * Stand-in for the belrivia ad SDK's double-click guard (the SDK is not part of this project):
 * only the clock interface that it reads its times from.
 */
package com.belrivia.ng.sdk.utils.browser;

public abstract class DoubleClickPreventionListener {
    public interface TimeProvider {
        long getCurrentTime();
    }
}
