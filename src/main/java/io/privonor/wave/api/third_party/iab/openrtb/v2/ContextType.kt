/*
 * Defines the three OpenRTB context kinds as a protobuf enum with wire numbers 1 to 3, plus a
 * proto2 adapter for reading and writing them.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress("ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
enum class ContextType(
  override val value: Int,
) : WireEnum {
  CONTENT(1),
  SOCIAL(2),
  PRODUCT(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContextType> = ContextTypeAdapter(
      enumClass = ContextType::class,
      syntax = Syntax.PROTO_2
    )

    @JvmStatic
    fun fromValue(value: Int): ContextType? = when (value) {
      1 -> CONTENT
      2 -> SOCIAL
      3 -> PRODUCT
      else -> null
    }
  }
}
