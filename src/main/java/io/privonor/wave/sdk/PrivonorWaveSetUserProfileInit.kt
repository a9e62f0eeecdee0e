/*
 * Defers a user profile update: when invoked, it hands a stage holding the profile to the
 * lifecycle's whenStageReady.
 */
package io.privonor.wave.sdk

import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.internal.WaveLifecycle

internal class PrivonorWaveSetUserProfileInit(
    private val profile: PrivonorUserProfile?,
) : () -> Unit {
    override fun invoke() {
        val waveLifecycle = ServiceLocator.waveLifecycle.value
        waveLifecycle.whenStageReady(PrivonorWaveSetUserProfileStage(profile))
    }
}
