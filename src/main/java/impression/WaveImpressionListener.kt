/*
 * Bridges the Wave SDK's impression callback to the programmatic SDK: each impression is copied
 * field by field into the programmatic PrivonorAdImpression and passed to the listener
 * PrivonorProgrammatic holds.
 */
package impression

import io.privonor.programmatic.sdk.PrivonorProgrammatic
import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorImpressionDataListener

/** Hands each Wave impression to PrivonorProgrammatic's listener in its own impression type. */
class WaveImpressionListener : PrivonorImpressionDataListener {
    override fun onImpression(impression: PrivonorAdImpression) {
        // With no listener set, the safe call drops the impression and builds no copy.
        PrivonorProgrammatic._listener?.onImpression(
            io.privonor.programmatic.sdk.PrivonorAdImpression(
                impression.userId,
                impression.placementId,
                impression.adUnit,
                impression.adNetwork,
                impression.revenue,
            ),
        )
    }
}
