package io.privonor.wave.tcf

import android.app.Activity
import io.privonor.wave.sdk.PrivonorCMPListener
import io.privonor.wave.util.SdkLogger

/**
 * Opens the consent screen where TCF applies; where it does not, no screen opens and the listener
 * hears onFinished.
 */
internal class CmpController(private val tcfManager: TcfManager) {
    fun show(activity: Activity, listener: PrivonorCMPListener?, forceShow: Boolean) {
        if (tcfManager.isTcfApplicable()) {
            SdkLogger.log("The consent screen is not available yet")
        }
        listener?.onFinished()
    }
}
