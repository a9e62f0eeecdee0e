/*
 * Groups the additional and Google vendor maps, the opt-in screen description and the GVL model,
 * all non-null.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TCFConfig(
    val additionalVendors: Map<String, AdditionalVendor>,
    val googleVendors: Map<String, GoogleVendor>,
    val optInScreenMainDescription: String,
    val gvl: GVLModel
)
