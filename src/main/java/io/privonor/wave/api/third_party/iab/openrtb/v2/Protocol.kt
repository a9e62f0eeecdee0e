/*
 * Maps response-protocol codes 1 to 10 to constants and back for Wire protobuf encoding. ADAPTER
 * hands each wire number to fromValue, so a new constant needs a matching branch there. Unlike
 * ProductionQuality, no identity constant is given to the adapter, and no constant uses code 0.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

/**
 * Response protocols.
 */
enum class Protocol(
  override val value: Int,
) : WireEnum {
  /**
   * VAST 1.0
   */
  VAST_1_0(1),

  /**
   * VAST 2.0
   */
  VAST_2_0(2),

  /**
   * VAST 3.0
   */
  VAST_3_0(3),

  /**
   * VAST 1.0 Wrapper
   */
  VAST_1_0_WRAPPER(4),

  /**
   * VAST 2.0 Wrapper
   */
  VAST_2_0_WRAPPER(5),

  /**
   * VAST 3.0 Wrapper
   */
  VAST_3_0_WRAPPER(6),

  /**
   * VAST 4.0
   */
  VAST_4_0(7),

  /**
   * VAST 4.0 Wrapper
   */
  VAST_4_0_WRAPPER(8),

  /**
   * DAAST 1.0
   */
  DAAST_1_0(9),

  /**
   * DAAST 1.0 Wrapper
   */
  DAAST_1_0_WRAPPER(10),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
        Protocol::class,
        PROTO_2
    ) {
      override fun fromValue(value: Int): Protocol? = Protocol.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Protocol? = when (value) {
      1 -> VAST_1_0
      2 -> VAST_2_0
      3 -> VAST_3_0
      // Wrapper codes start at 4, after the three plain VAST versions, so 4 maps to
      // VAST_1_0_WRAPPER while 7 goes back to a plain version.
      4 -> VAST_1_0_WRAPPER
      5 -> VAST_2_0_WRAPPER
      6 -> VAST_3_0_WRAPPER
      7 -> VAST_4_0
      8 -> VAST_4_0_WRAPPER
      9 -> DAAST_1_0
      10 -> DAAST_1_0_WRAPPER
      else -> null
    }
  }
}
