/*
 * Defines the twelve OpenRTB native data asset kinds as a protobuf enum numbered 1 to 12, paired
 * with a proto2 adapter for reading and writing them.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress("ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
enum class DataAssetType(
  override val value: Int,
) : WireEnum {
  SPONSORED(1),
  DESC(2),
  RATING(3),
  LIKES(4),
  DOWNLOADS(5),
  PRICE(6),
  SALEPRICE(7),
  PHONE(8),
  ADDRESS(9),
  DESC2(10),
  DISPLAYURL(11),
  CTATEXT(12),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataAssetType> = DataAssetTypeAdapter(
      enumClass = DataAssetType::class,
      syntax = Syntax.PROTO_2
    )

    @JvmStatic
    fun fromValue(value: Int): DataAssetType? = when (value) {
      1 -> SPONSORED
      2 -> DESC
      3 -> RATING
      4 -> LIKES
      5 -> DOWNLOADS
      6 -> PRICE
      7 -> SALEPRICE
      8 -> PHONE
      9 -> ADDRESS
      10 -> DESC2
      11 -> DISPLAYURL
      12 -> CTATEXT
      else -> null
    }
  }
}
