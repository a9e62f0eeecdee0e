/*
 * Reports the deduped-click count metric at most once between resets. A single atomic flag is
 * shared by both methods: a click closes it and reset reopens it, so reset must be called before
 * the next click can be recorded.
 */
package com.moloco.sdk.internal.client_metrics_data

import com.moloco.sdk.acm.CountEvent
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records at most one deduplicated click event until [reset] is called.
 */
internal class AcmClickDeduper(private val metricsRecorder: MetricsRecorder) {
    /**
     * The flag is true once a click has been recorded, and compareAndSet lets only one of several
     * concurrent callers win.
     */
    private var clickLogged = AtomicBoolean(false)

    /**
     * Logs a deduped click event.
     *
     * @param adType The type of ad being clicked.
     */
    fun logDedupedClick(adType: AdFormatType) {
        // Only record one click event until reset.
        if (clickLogged.compareAndSet(false, true)) {
            MolocoLogger.info(TAG, "Deduped click logged")
            // The event is tagged with the ad format's enum name in lowercase.
            metricsRecorder.recordCountEvent(
                CountEvent(
                    name = MetricsEventName.AdClickedDeduped.eventName()
                ).withTag(MetricsTagKey.AdType.key(), adType.name.lowercase())
            )
        }
        clickLogged.set(true)
    }

    /**
     * Reopens the flag so the next click is recorded again.
     */
    fun reset() {
        clickLogged.set(false)
    }

    companion object {
        const val TAG = "AcmClickDeduper"
    }
}
