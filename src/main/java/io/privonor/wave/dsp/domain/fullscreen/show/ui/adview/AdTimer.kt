package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The ad's countdown: runs one queued task a second on its own scheduler. Pausing shuts the
 * scheduler down; start makes a new one for the tasks left.
 */
internal class AdTimer {
    @Volatile
    var isPaused = false
    @Volatile
    var isRunning = false
    var scheduler: ScheduledExecutorService = newScheduler()
    val tasks = ConcurrentLinkedQueue<() -> Unit>()

    fun start() {
        if (tasks.isEmpty()) return
        if (scheduler.isShutdown) scheduler = newScheduler()
        isRunning = true
        val running = scheduler
        running.scheduleAtFixedRate({
            tasks.poll()?.invoke()
            if (tasks.isEmpty()) {
                running.shutdown()
                isRunning = false
            }
        }, 1, 1, TimeUnit.SECONDS)
    }

    private fun newScheduler() = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "privonor-wave-ad-timer").apply { isDaemon = true }
    }
}
