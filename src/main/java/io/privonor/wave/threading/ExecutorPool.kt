package io.privonor.wave.threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs the SDK's blocks: cpu and io on one daemon thread each (the mediation and lifecycle state
 * is not synchronised, so cpu must stay single-threaded), ui on the main looper.
 */
internal object ExecutorPool {
    val cpu: Lazy<PrivonorExecutor> = lazy { PrivonorExecutor.of(thread("privonor-wave-cpu")) }
    val io: Lazy<PrivonorExecutor> = lazy { PrivonorExecutor.of(thread("privonor-wave-io")) }
    val ui: Lazy<PrivonorExecutor> = lazy {
        val handler = Handler(Looper.getMainLooper())
        PrivonorExecutor { delayMillis, f -> handler.postDelayed(f, delayMillis) }
    }

    private fun thread(name: String): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, name).apply { isDaemon = true } }
}

internal class PrivonorExecutor(private val post: (Long, () -> Unit) -> Unit) {
    fun execute(f: () -> Unit) = post(0L, f)

    fun schedule(delay: Long, unit: TimeUnit, f: () -> Unit) = post(unit.toMillis(delay), f)

    companion object {
        fun of(scheduler: ScheduledExecutorService) = PrivonorExecutor { delayMillis, f ->
            scheduler.schedule(f, delayMillis, TimeUnit.MILLISECONDS)
        }
    }
}
