package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Image element type.
 * Specify the image element type
 *
 * |Type|Name|Description|
 * |----|----|-----------|
 * |  1 | Icon | Icon image. Generally, this is used as a small graphical representation of the brand. |
 * |  2 | Logo | Logo image for the brand/app|.
 * |  3 | Main | 	Large image preview for the ad.|
 */
enum class ImageAssetType(
  `value`: Int,
) : WireEnum {
  ICON(1),
  LOGO(2),
  MAIN(3),
  ;

  public override val `value`: Int

  init {
    this.`value` = `value`
  }

  public companion object {
    /**
     * No default constant is passed to this adapter, unlike LossReason and NoBidReason.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageAssetType> = ImageAssetTypeAdapter(
        ImageAssetType::class, Syntax.PROTO_2)

    /**
     * Only 1, 2 and 3 map to a constant; any other code gives null, so callers must handle it.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ImageAssetType? = when (`value`) {
      1 -> ICON
      2 -> LOGO
      3 -> MAIN
      else -> null
    }
  }
}
