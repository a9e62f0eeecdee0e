/*
 * Stand-in for Firebase Performance's clock (a disguised SDK class): monotonic microseconds.
 */
package timing;

import android.os.SystemClock;

public class Timekeeper {
    public long getMicros() {
        return SystemClock.elapsedRealtimeNanos() / 1000;
    }
}
