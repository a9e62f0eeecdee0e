/*
 * Defines first price, second price and fixed price auctions as codes 1, 2 and 3, plus a Wire
 * adapter that decodes wire integers through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * ** List Specifications **
 * The auction type to be used with this impression.
 */
enum class AuctionType(
  override val value: Int,
) : WireEnum {
  FIRST_PRICE(1),
  SECOND_PRICE(2),
  FIXED_PRICE(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AuctionType> = object : EnumAdapter<AuctionType>(
        AuctionType::class,
        Syntax.PROTO_2,
        null
    ) {
          override fun fromValue(value: Int): AuctionType? = AuctionType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): AuctionType? = when (value) {
      1 -> FIRST_PRICE
      2 -> SECOND_PRICE
      3 -> FIXED_PRICE
      else -> null
    }
  }
}
