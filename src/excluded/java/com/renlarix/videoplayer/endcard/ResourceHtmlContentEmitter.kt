/*
 * Defers collecting a string flow so that the collection runs inside runOnScheduler on the
 * supplied scheduler.
 */
package com.renlarix.videoplayer.endcard

import com.renlarix.sdk.concurrency.Schedulers
import com.renlarix.sdk.concurrency.runOnScheduler
import com.renlarix.sdk.rx.Flow
import com.renlarix.sdk.rx.FlowCollector
import kotlin.jvm.internal.Lambda

/**
 * The arity of 1 passed to Lambda matches the single collector parameter of invoke.
 */
class `EndCardView$getResourceHtmlContentFlow$$inlined$emitOn$1`(
    private val source: Flow<String>,
    private val scheduler: Schedulers
) : Lambda<Unit>(1), (FlowCollector<in String>) -> Unit {
    override fun invoke(collector: FlowCollector<in String>) {
        // Passes the source values on to the collector from the given scheduler
        scheduler.runOnScheduler {
            // The source is collected only when the scheduled block runs.
            source.collect(collector)
        }
    }
}
