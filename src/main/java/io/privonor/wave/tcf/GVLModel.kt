/*
 * Holds a parsed GVL document: three version numbers, an update date, and maps keyed by id
 * strings. Purposes, stacks and vendors are required, while specialPurposes, features,
 * specialFeatures and dataCategories may be null.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GVLModel(
    val gvlSpecificationVersion: Int,
    val vendorListVersion: Int,
    val tcfPolicyVersion: Int,
    val lastUpdated: Date,
    val purposes: Map<String, GVLDetailModel>,
    val specialPurposes: Map<String, GVLDetailModel>?,
    val features: Map<String, GVLDetailModel>?,
    val specialFeatures: Map<String, GVLDetailModel>?,
    val stacks: Map<String, Stack>,
    val dataCategories: @JvmSuppressWildcards Map<String, DataCategory>?,
    val vendors: @JvmSuppressWildcards Map<String, Vendor>,
) {
    fun getEntriesOfType(
        type: EntryType
    ): Map<String, GVLDetailModel>? {
        // This when has no else branch, so it must stay exhaustive over EntryType. Only PURPOSES
        // is non-null; the other three return null when the list lacked that map.
        return when (type) {
            EntryType.PURPOSES -> purposes
            EntryType.SPECIAL_PURPOSES -> specialPurposes
            EntryType.FEATURES -> features
            EntryType.SPECIAL_FEATURES -> specialFeatures
        }
    }
}
