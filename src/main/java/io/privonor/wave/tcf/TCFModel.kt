package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass
import io.privonor.wave.api.config.service.v1.TCF

/**
 * @property [tcf] is the tcf configuration from the config service
 * @property [tcfConfig] is the optional tcf vendor configuration
 */
@JsonClass(generateAdapter = true)
internal data class TCFModel(
    val tcf: TCF,
    internal var tcfConfig: TCFConfig? = null
)
