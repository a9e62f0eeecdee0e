package io.privonor.wave.sdk

import org.json.JSONObject

/**
 * Details about an impression that generated revenue for your app
 *
 * @property userId The user ID associated with the impression
 * @property placementId The placement ID associated with the impression
 * @property adUnit The ad unit where the impression was generated
 * @property adNetwork The name of the adNetwork that generated the impression
 * @property revenue The revenue generated. Can be null.
 */
data class PrivonorAdImpression(
    val userId: String,
    val placementId: String,
    val adUnit: String,
    val adNetwork: String,
    val revenue: Double?,
) {
    /**
     * Currency exists only alongside revenue: a null revenue gives a null currency, never "USD"
     * with no amount.
     */
    val currency: String? = revenue?.let { "USD" }
    /**
     * Declared in the body, so these aliases are left out of equals, hashCode, toString and copy.
     */
    val type: String = adUnit
    val bidderName = adNetwork


    fun getAllData(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("appId", appId)
        jsonObject.put("userId", userId)
        jsonObject.put("placementId", placementId)
        jsonObject.put("adUnit", adUnit)
        jsonObject.put("adNetwork", adNetwork)
        // With org.json, putting null removes the key, so revenue and currency are absent when
        // revenue is null.
        jsonObject.put("revenue", revenue)
        jsonObject.put("currency", currency)

        return jsonObject
    }

    val appId: String
        get() = ""
}
