/*
 * Maps the two linearity modes to their protobuf numbers 1 and 2, with ADAPTER converting numbers
 * back through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Video ad linearity.
 */
enum class VideoLinearity(override val `value`: Int) : WireEnum {
  /**
   * Linear mode.
   */
  LINEAR(1),
  /**
   * Non-linear mode.
   */
  NON_LINEAR(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VideoLinearity> = object : EnumAdapter<VideoLinearity>(
      VideoLinearity::class,
      Syntax.PROTO_2
    ) {
      override fun fromValue(`value`: Int): VideoLinearity? = VideoLinearity.fromValue(`value`)
    }

    /**
     * Any number besides 1 or 2, including 0, yields null; the adapter is built without a default
     * constant.
     */
    @JvmStatic
    fun fromValue(`value`: Int): VideoLinearity? = when (`value`) {
      1 -> LINEAR
      2 -> NON_LINEAR
      else -> null
    }
  }
}
