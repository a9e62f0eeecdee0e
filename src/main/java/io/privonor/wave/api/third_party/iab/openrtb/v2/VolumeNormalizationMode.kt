/*
 * Lists five volume normalization modes numbered 0 to 4, with NONE at 0 as the adapter's default
 * constant. Numbers map back to constants through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Volume normalization mode.
 */
enum class VolumeNormalizationMode(override val `value`: Int) : WireEnum {
  /**
   * No volume normalization.
   */
  NONE(0),
  /**
   * Average volume normalization.
   */
  AVERAGE_VOLUME(1),
  /**
   * Peak volume normalization.
   */
  PEAK_VOLUME(2),
  /**
   * Loudness normalization.
   */
  LOUDNESS(3),
  /**
   * Custom volume normalization.
   */
  CUSTOM_VOLUME(4),
  ;

  companion object {
    /**
     * The adapter hands every decoded number to fromValue, so only 0 to 4 resolve to a constant.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VolumeNormalizationMode> = object :
        EnumAdapter<VolumeNormalizationMode>(
      VolumeNormalizationMode::class,
      Syntax.PROTO_2,
      NONE
    ) {
      override fun fromValue(`value`: Int): VolumeNormalizationMode? =
          VolumeNormalizationMode.fromValue(`value`)
    }

    /**
     * Returns null for any number outside 0 to 4, for example 5 or -1.
     */
    @JvmStatic
    fun fromValue(`value`: Int): VolumeNormalizationMode? = when (`value`) {
      0 -> NONE
      1 -> AVERAGE_VOLUME
      2 -> PEAK_VOLUME
      3 -> LOUDNESS
      4 -> CUSTOM_VOLUME
      else -> null
    }
  }
}
