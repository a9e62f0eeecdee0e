/*
 * Maps the three RSS audio feed kinds to their wire integers 1 to 3, and back again through
 * fromValue; the companion ADAPTER is given the class and proto2 syntax.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Feed type for RSS Audio.
 * Type of RSS audio feed
 */
enum class FeedType(
  `value`: Int,
) : WireEnum {
  MUSIC_SERVICE(1),
  BROADCAST(2),
  PODCAST(3),
  ;

  public override val `value`: Int

  init {
    this.`value` = `value`
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FeedType> = FeedTypeAdapter(FeedType::class,
        Syntax.PROTO_2)

    /**
     * Any other number, e.g. 0 or 4, gives null, so callers must handle an unknown code
     * themselves.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): FeedType? = when (`value`) {
      1 -> MUSIC_SERVICE
      2 -> BROADCAST
      3 -> PODCAST
      else -> null
    }
  }
}
