/*
 * Supplies double-click timing from a boot-relative millisecond clock that wall-clock changes
 * never shift.
 */
package com.belrivia.ng.sdk.utils.browser;

import android.os.SystemClock;

public final class ElapsedTimeProvider implements DoubleClickPreventionListener.TimeProvider {

    @Override
    public final long getCurrentTime() {
        return SystemClock.elapsedRealtime();
    }
}
