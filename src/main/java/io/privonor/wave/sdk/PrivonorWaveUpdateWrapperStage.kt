/*
 * When invoked, sets the repository's wrapperInfo to a pair of wrapper name and version,
 * overwriting any earlier pair.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator

internal class PrivonorWaveUpdateWrapperStage(
    private val wrapper: String,
    private val version: String,
) : () -> Unit {
    override fun invoke() {
        val wrapperInfoRepository = ServiceLocator.wrapperInfoRepository.value
        wrapperInfoRepository.wrapperInfo = wrapper to version
    }
}
