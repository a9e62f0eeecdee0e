/*
 * Lists how content is delivered, streaming, progressive or download, as codes 1 to 3, with a Wire
 * enum adapter whose lookups go through fromValue and which has no identity value.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * ** List Specifications **
 * List of content delivery methods (e.g., streaming, progressive).
 */
enum class ContentDeliveryMethod(
  override val value: Int,
) : WireEnum {
  STREAMING(1),
  PROGRESSIVE(2),
  DOWNLOAD(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContentDeliveryMethod> = object : EnumAdapter<ContentDeliveryMethod>(
        ContentDeliveryMethod::class,
        Syntax.PROTO_2,
        null
    ) {
          override fun fromValue(value: Int): ContentDeliveryMethod? =
              ContentDeliveryMethod.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ContentDeliveryMethod? = when (value) {
      1 -> STREAMING
      2 -> PROGRESSIVE
      3 -> DOWNLOAD
      else -> null
    }
  }
}
