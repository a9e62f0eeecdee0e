package io.privonor.wave.tcf

import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.repo.SharedPref
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The TCF consent state: the TCF config that init kept from the server config, whether TCF applies,
 * and the stored TC string (in storage's preferences).
 */
internal class TcfManager(val storage: SharedPref) {
    val consentReset = AtomicBoolean(false)

    fun keep(config: Config) {
        storage.put(CMP_AVAILABLE, config.cmp_available == true)
        config.tcf?.let { storage.put(TCF_MODEL, TCFModel(it), TCFModel::class.java) }
    }

    fun tcfModel(): TCFModel? = storage.get(TCF_MODEL, TCFModel::class.java)

    fun isTcfApplicable(): Boolean = storage.preferences().getBoolean(CMP_AVAILABLE, false) && tcfModel() != null

    private companion object {
        const val CMP_AVAILABLE = "io.privonor.wave.CMP_AVAILABLE"
        const val TCF_MODEL = "io.privonor.wave.TCF_MODEL"
    }
}
