/*
 * Enumerates on-screen ad positions as codes 0 through 7 and provides a Wire adapter whose lookups
 * delegate to fromValue; the zero code, UNKNOWN, is also passed to the adapter as its identity
 * value.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * ** List Specifications **
 * Position of the ad on screen.
 */
enum class AdPosition(
  override val value: Int,
) : WireEnum {
  UNKNOWN(0),
  ABOVE_THE_FOLD(1),
  DEPRECATED_LIKELY_BELOW_THE_FOLD(2),
  BELOW_THE_FOLD(3),
  HEADER(4),
  FOOTER(5),
  SIDEBAR(6),
  AD_POSITION_FULLSCREEN(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdPosition> = object : EnumAdapter<AdPosition>(
        AdPosition::class,
        Syntax.PROTO_2,
        AdPosition.UNKNOWN
    ) {
          override fun fromValue(value: Int): AdPosition? = AdPosition.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): AdPosition? = when (value) {
      0 -> UNKNOWN
      1 -> ABOVE_THE_FOLD
      2 -> DEPRECATED_LIKELY_BELOW_THE_FOLD
      3 -> BELOW_THE_FOLD
      4 -> HEADER
      5 -> FOOTER
      6 -> SIDEBAR
      7 -> AD_POSITION_FULLSCREEN
      else -> null
    }
  }
}
