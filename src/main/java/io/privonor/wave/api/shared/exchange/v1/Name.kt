/*
 * Maps the wire numbers 0, 1 and 2 to three enum constants and back, and supplies a protobuf
 * adapter that reads and writes them as varints.
 */
package io.privonor.wave.api.shared.exchange.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Name(
  override val value: Int,
) : WireEnum {
  UNSPECIFIED(0),
  WAVE(1),
  APPLOVIN(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Name> = object : EnumAdapter<Name>(
      Name::class,
      Syntax.PROTO_2,
      UNSPECIFIED
    ) {
      override fun fromValue(value: Int): Name? = Name.fromValue(value)
    }

    /**
     * Any other number, such as 3 or -1, gives null instead of a constant.
     */
    @JvmStatic
    fun fromValue(value: Int): Name? = when (value) {
      0 -> UNSPECIFIED
      1 -> WAVE
      2 -> APPLOVIN
      else -> null
    }
  }
}
