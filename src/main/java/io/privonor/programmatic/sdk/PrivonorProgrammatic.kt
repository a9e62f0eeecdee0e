/*
 * Holds one app-level impression listener and, whenever one is added or removed, registers or
 * unregisters a single shared WaveImpressionListener with PrivonorWave.
 */
package io.privonor.programmatic.sdk

import androidx.annotation.Keep

import impression.WaveImpressionListener

import io.privonor.wave.sdk.PrivonorWave

@Keep
object PrivonorProgrammatic {

    @JvmField
    internal var _listener: PrivonorImpressionDataListener? = null

    private val waveListener = WaveImpressionListener()

    @JvmStatic
    fun addAdImpressionDataListener(listener: io.privonor.programmatic.sdk.PrivonorImpressionDataListener) {
        _listener = listener
        PrivonorWave.addAdImpressionDataListener(waveListener)
    }

    @JvmStatic
    fun removeAdImpressionDataListener(listener: io.privonor.programmatic.sdk.PrivonorImpressionDataListener) {
        // The argument is not compared with the stored listener; any call clears it.
        _listener = null
        PrivonorWave.removeAdImpressionDataListener(waveListener)
    }

}
