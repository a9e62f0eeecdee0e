package io.privonor.wave.threading

import java.util.concurrent.TimeUnit

/**
 * Submits [f] to the CPU executor.
 * */
internal fun cpuExecutor(f: () -> Unit) {
    // Runs f asynchronously; the caller gets no result back.
    cpuExecutor().execute {
        f()
    }
}

/**
 * Schedules [f] on the CPU executor after [delay].
 * */
internal fun cpuExecutor(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    f: () -> Unit
) {
    // The delay is read in timeUnit, milliseconds unless given. For example, cpuExecutor(2,
    // TimeUnit.SECONDS) { ... } runs the block after about two seconds.
    cpuExecutor().schedule(delay, timeUnit, f)
}

/**
 * Returns the CPU executor.
 * */
internal fun cpuExecutor(): PrivonorExecutor =
    ExecutorPool.cpu.value

/**
 * Submits [f] to the IO executor.
 * */
internal fun ioExecutor(f: () -> Unit) {
    ioExecutor().execute {
        f()
    }
}

/**
 * Schedules [f] on the IO executor after [delay].
 * */
internal fun ioExecutor(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    f: () -> Unit
) {
    ioExecutor().schedule(delay, timeUnit, f)
}

/**
 * Returns the IO executor.
 * */
internal fun ioExecutor(): PrivonorExecutor =
    ExecutorPool.io.value

/**
 * Submits [f] to the UI executor.
 * */
internal fun uiExecutor(f: () -> Unit) {
    uiExecutor().execute {
        f()
    }
}

/**
 * Schedules [f] on the UI executor after [delay].
 * */
internal fun uiExecutor(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    f: () -> Unit
) {
    uiExecutor().schedule(delay, timeUnit, f)
}

/**
 * Returns the UI executor.
 * */
internal fun uiExecutor(): PrivonorExecutor =
    ExecutorPool.ui.value
