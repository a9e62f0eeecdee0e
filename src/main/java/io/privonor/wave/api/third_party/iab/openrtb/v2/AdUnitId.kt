/*
 * Lists ad unit kinds under codes 1 through 5, with a Wire enum adapter that resolves wire
 * integers through fromValue and has no identity value, as no constant uses 0.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AdUnitId(
  override val value: Int,
) : WireEnum {
  PAID_SEARCH_UNIT(1),
  RECOMMENDATION_WIDGET(2),
  PROMOTED_LISTING(3),
  IAB_IN_AD_NATIVE(4),
  /**
   * Custom value for the ad unit id if not in the above list.
   */
  ADUNITID_CUSTOM(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdUnitId> = object : EnumAdapter<AdUnitId>(
        AdUnitId::class,
        Syntax.PROTO_2,
        null
    ) {
          override fun fromValue(value: Int): AdUnitId? = AdUnitId.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): AdUnitId? = when (value) {
      1 -> PAID_SEARCH_UNIT
      2 -> RECOMMENDATION_WIDGET
      3 -> PROMOTED_LISTING
      4 -> IAB_IN_AD_NATIVE
      5 -> ADUNITID_CUSTOM
      else -> null
    }
  }
}
