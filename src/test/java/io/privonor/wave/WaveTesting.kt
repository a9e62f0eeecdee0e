package io.privonor.wave

import android.os.Looper
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.ioExecutor
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Lets the Wave SDK finish what a call started: waits for the cpu and io executors and runs the
 * main looper, a few rounds, since each may post work to the others.
 */
fun drainWave() {
    repeat(4) {
        val done = CountDownLatch(2)
        cpuExecutor { done.countDown() }
        ioExecutor { done.countDown() }
        done.await(10, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
