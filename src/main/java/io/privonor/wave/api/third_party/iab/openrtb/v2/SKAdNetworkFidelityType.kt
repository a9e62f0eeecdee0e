/*
 * Maps the two SKAdNetwork fidelity codes, 0 and 1, to constants for Wire. ADAPTER decodes numbers
 * through fromValue and names VIEW_THROUGH_ADS, code 0, as its identity constant.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

/**
 * SKAdNetwork fidelity types.
 */
enum class SKAdNetworkFidelityType(
  override val value: Int,
) : WireEnum {
  VIEW_THROUGH_ADS(0),

  STOREKIT_RENDERED_ADS(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SKAdNetworkFidelityType> = object : EnumAdapter<SKAdNetworkFidelityType>(
        SKAdNetworkFidelityType::class,
        PROTO_2,
        VIEW_THROUGH_ADS
    ) {
      override
          fun fromValue(value: Int): SKAdNetworkFidelityType? = SKAdNetworkFidelityType.fromValue(value)
    }

    /**
     * Any other code, such as 2, gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): SKAdNetworkFidelityType? = when (value) {
      0 -> VIEW_THROUGH_ADS
      1 -> STOREKIT_RENDERED_ADS
      else -> null
    }
  }
}
