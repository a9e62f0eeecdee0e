/*
 * Carries a value in five nullable slots (an AnyExtra, string, int, long, float), where AnyExtra
 * pairs a typeUrl with bytes that default to empty.
 */
package io.privonor.wave.dsp.domain

import com.squareup.moshi.JsonClass
import okio.ByteString

@JsonClass(generateAdapter = true)
data class AdResponseExtraValue(
    val anyValue: AnyExtra?,
    val stringValue: String?,
    val intValue: Int?,
    val longValue: Long?,
    val floatValue: Float?,
) {
    @JsonClass(generateAdapter = true)
    data class AnyExtra(
        val typeUrl: String,
        val value: ByteString = ByteString.EMPTY,
    )
}
