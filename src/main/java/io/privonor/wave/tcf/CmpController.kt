package io.privonor.wave.tcf

import android.app.Activity
import android.content.Intent
import io.privonor.wave.sdk.PrivonorCMPListener
import io.privonor.wave.tcf.ui.StartModeFactory
import io.privonor.wave.tcf.ui.TCFActivity
import io.privonor.wave.threading.uiExecutor
import io.privonor.wave.util.PreferenceKeys

/**
 * Opens the consent screen where TCF applies and the user has not consented yet (or forceShow):
 * the first layer, or straight the second layer to change a consent already given. Where no screen
 * opens the listener hears onFinished; else onPresented, and TCFActivity's onDestroy onFinished.
 */
internal class CmpController(private val tcfManager: TcfManager) {
    fun show(activity: Activity, listener: PrivonorCMPListener?, forceShow: Boolean) {
        val consented = !tcfManager.storage.preferences().getString(PreferenceKeys.TCString.key, null).isNullOrEmpty() &&
            !tcfManager.consentReset.get()
        if (!tcfManager.isTcfApplicable() || (consented && !forceShow)) {
            listener?.onFinished()
            return
        }
        Companion.listener = listener
        val intent = Intent(activity, TCFActivity::class.java).putExtra(StartModeFactory.START_MODE, if (consented) 2 else 1)
        uiExecutor {
            activity.startActivity(intent)
            listener?.onPresented()
        }
    }

    companion object {
        @Volatile
        var listener: PrivonorCMPListener? = null
    }
}
