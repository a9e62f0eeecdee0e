/*
 * Runs an AdElement as a cancelable task, so a task manager can schedule the element's execution.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.utils.taskmanager.CancelableTask

class AdElementTask(
    private val adElement: AdElement
) : CancelableTask() {

    override fun runTask() {
        // Any Throwable from execute is reported instead of propagated, so it never escapes
        // runTask.
        try {
            adElement.execute()
        } catch (error: Throwable) {
            ErrorReporter.report(error)
        }
    }

}
