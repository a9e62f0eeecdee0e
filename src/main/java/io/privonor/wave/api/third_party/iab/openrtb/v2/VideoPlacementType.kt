/*
 * Enumerates six video placement types numbered 0 to 5. UNDEFINED_VIDEO_PLACEMENT at 0 is passed
 * to the adapter as its default constant, and decoded numbers map back through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Video placement integration type.
 */
enum class VideoPlacementType(override val `value`: Int) : WireEnum {
  /**
   * Undefined.
   */
  UNDEFINED_VIDEO_PLACEMENT(0),
  /**
   * In-stream placement.
   */
  IN_STREAM_PLACEMENT(1),
  /**
   * In-banner placement.
   */
  IN_BANNER_PLACEMENT(2),
  /**
   * In-article placement.
   */
  IN_ARTICLE_PLACEMENT(3),
  /**
   * In-feed placement.
   */
  IN_FEED_PLACEMENT(4),
  /**
   * Floating placement.
   */
  FLOATING_PLACEMENT(5),
  ;

  companion object {
    /**
     * Every decoded number goes through fromValue below, so an out-of-range number such as 6
     * resolves to no constant.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VideoPlacementType> = object : EnumAdapter<VideoPlacementType>(
      VideoPlacementType::class,
      Syntax.PROTO_2,
      UNDEFINED_VIDEO_PLACEMENT
    ) {
      override fun fromValue(`value`: Int): VideoPlacementType? =
          VideoPlacementType.fromValue(`value`)
    }

    /**
     * The mapping is contiguous from 0 to 5; negative numbers and anything above 5 return null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): VideoPlacementType? = when (`value`) {
      0 -> UNDEFINED_VIDEO_PLACEMENT
      1 -> IN_STREAM_PLACEMENT
      2 -> IN_BANNER_PLACEMENT
      3 -> IN_ARTICLE_PLACEMENT
      4 -> IN_FEED_PLACEMENT
      5 -> FLOATING_PLACEMENT
      else -> null
    }
  }
}
