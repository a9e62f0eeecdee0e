/*
 * Describes one vendor's purposes, features, cookie use, retention and links; several lists may be
 * null, while enabled and legIntEnabled default to false and stay mutable.
 */
package io.privonor.wave.tcf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vendor(
    val id: Int,
    val name: String,
    val purposes: List<Int>?,
    val legIntPurposes: List<Int>?,
    val flexiblePurposes: List<Int>?,
    val specialPurposes: List<Int>?,
    val features: List<Int>?,
    val specialFeatures: List<Int>?,
    val cookieMaxAgeSeconds: Int?,
    val usesCookies: Boolean,
    val cookieRefresh: Boolean,
    val usesNonCookieAccess: Boolean,
    val dataRetention: DataRetention?,
    val urls: List<VendorURL>,
    val dataDeclaration: List<Int>?,
    val deviceStorageDisclosureUrl: String?,
    var enabled: Boolean = false,
    var legIntEnabled: Boolean = false
)
