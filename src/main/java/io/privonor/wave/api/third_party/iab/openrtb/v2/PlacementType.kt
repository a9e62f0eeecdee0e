package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Placement Type
 * The type of slot this impression represents inside a feed.
 *
 * |ID|Description|
 * |--|-----------|
 * | 1 | In-feed|
 * | 2	| In an article or similar content ("atomic unit")|
 * | 3	| Outside the core content|
 * | 4	| A recommendation module or block|
 */
enum class PlacementType(
  `value`: Int,
) : WireEnum {
  /**
   * Codes start at 1; none is defined for 0.
   */
  IN_FEED(1),
  ATOMIC_UNIT(2),
  OUTSIDE(3),
  RECOMMENDATION(4),
  ;

  public override val `value`: Int

  init {
    this.`value` = `value`
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlacementType> = PlacementTypeAdapter(PlacementType::class,
        Syntax.PROTO_2)

    /**
     * Only 1 to 4 map to a placement; any other code, including 0, gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PlacementType? = when (`value`) {
      1 -> IN_FEED
      2 -> ATOMIC_UNIT
      3 -> OUTSIDE
      4 -> RECOMMENDATION
      else -> null
    }
  }
}
