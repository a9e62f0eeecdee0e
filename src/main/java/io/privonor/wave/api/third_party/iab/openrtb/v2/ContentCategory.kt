/*
 * Declares a single placeholder constant, UNDEFINED at code 0, together with a Wire adapter that
 * takes it as the identity value and looks codes up through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ContentCategory(
  override val value: Int,
) : WireEnum {
  UNDEFINED(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContentCategory> = object : EnumAdapter<ContentCategory>(
        ContentCategory::class,
        Syntax.PROTO_2,
        ContentCategory.UNDEFINED
    ) {
          override
          fun fromValue(value: Int): ContentCategory? = ContentCategory.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ContentCategory? = when (value) {
      0 -> UNDEFINED
      else -> null
    }
  }
}
