package io.privonor.wave.tcf

import android.util.Log
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.di.ServiceLocator
import io.privonor.wave.network.WaveApi
import io.privonor.wave.repo.SharedPref
import io.privonor.wave.util.PreferenceKeys
import io.privonor.wave.util.SdkLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The TCF consent state: the TCF config that init kept from the server config, whether TCF applies,
 * and the stored TC string (in storage's preferences). Where TCF applies, the vendors, GVL and
 * opt-in text (TCFConfig) come from the server's /tcf, which answers the config's TCF message.
 */
internal class TcfManager(val storage: SharedPref) {
    val consentReset = AtomicBoolean(false)

    fun keep(config: Config) {
        val applies = config.cmp_available == true
        storage.put(CMP_AVAILABLE, applies)
        config.tcf?.let { storage.put(TCF_MODEL, TCFModel(it, if (applies) tcfConfig(it) else null), TCFModel::class.java) }
    }

    private fun tcfConfig(tcf: TCF): TCFConfig? = try {
        val json = WaveApi.post("/tcf", TCF.ADAPTER.encode(tcf), "application/x-protobuf")
        ServiceLocator.moshi.value.adapter(TCFConfig::class.java).fromJson(String(json))
    } catch (e: Exception) {
        SdkLogger.log("The TCF config was not loaded: $e", Log.WARN)
        null
    }

    /** Keeps the user's choices and their TC string; consent is given again. */
    fun saveConsent(model: TCFModel, tcString: String) {
        storage.put(TCF_MODEL, model, TCFModel::class.java)
        storage.put(PreferenceKeys.TCString.key, tcString)
        consentReset.set(false)
    }

    fun tcfModel(): TCFModel? = storage.get(TCF_MODEL, TCFModel::class.java)

    fun isTcfApplicable(): Boolean = storage.preferences().getBoolean(CMP_AVAILABLE, false) && tcfModel() != null

    private companion object {
        const val CMP_AVAILABLE = "io.privonor.wave.CMP_AVAILABLE"
        const val TCF_MODEL = "io.privonor.wave.TCF_MODEL"
    }
}
