package io.privonor.wave.internal.init

/** Whether PrivonorWave.initialize has run. */
internal object InitState {
    @Volatile
    var started: Boolean = false
}
