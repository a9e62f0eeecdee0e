/*
 * Maps the four production-quality codes, 0 to 3, to constants and back for Wire protobuf
 * encoding. ADAPTER reads a wire number and asks fromValue for the matching constant, so both must
 * list the same codes. ADAPTER also names QUALITY_UNKNOWN as its identity constant.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

/**
 * Media production quality.
 */
enum class ProductionQuality(
  override val value: Int,
) : WireEnum {
  /**
   * Content of unknown quality.
   */
  QUALITY_UNKNOWN(0),

  /**
   * Content is professionally produced.
   */
  PROFESSIONAL(1),

  /**
   * Content is prosumer produced.
   */
  PROSUMER(2),

  /**
   * Content is user-generated.
   */
  USER_GENERATED(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductionQuality> = object : EnumAdapter<ProductionQuality>(
        ProductionQuality::class,
        PROTO_2,
        QUALITY_UNKNOWN
    ) {
      override fun fromValue(value: Int): ProductionQuality? = ProductionQuality.fromValue(value)
    }

    /**
     * Codes outside 0 to 3 fall to the else branch and give null.
     */
    @JvmStatic
    fun fromValue(value: Int): ProductionQuality? = when (value) {
      0 -> QUALITY_UNKNOWN
      1 -> PROFESSIONAL
      2 -> PROSUMER
      3 -> USER_GENERATED
      else -> null
    }
  }
}
