package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Include if the impression is to be rendered in a particular layout implemented in the content page.
 *
 * |ID|Feed Type|Description|
 * |--|---------|-----------|
 * | 1 | Content wall | A list of content sections with demarcation between adjacent units. |
 * | 2 | App wall | A grid of icons that launch apps. |
 * | 3 | News feed | A regular feed of content units that have repeating structure (similar style and size). |
 * | 4 | Chat list | A list of recently active conversations, sorted in descending order of last activity |
 * | 5 | Carousel | 	A horizontally scrollable set of cards, generally of the same type. |
 * | 6 | Content stream | Similar to News Feed but with more multimedia|
 * | 7 | Grid | A grid of items|
 */
enum class LayoutId(
  `value`: Int,
) : WireEnum {
  /**
   * Each number here must match its branch in fromValue, or decoding and encoding disagree.
   */
  CONTENT_WALL(1),
  APP_WALL(2),
  NEWS_FEED(3),
  CHAT_LIST(4),
  CAROUSEL(5),
  CONTENT_STREAM(6),
  GRID(7),
  ;

  public override val `value`: Int

  init {
    this.`value` = `value`
  }

  public companion object {
    /**
     * The adapter has no default constant, so no code stands in for an absent layout.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LayoutId> = LayoutIdAdapter(LayoutId::class,
        Syntax.PROTO_2)

    /**
     * Only 1 to 7 map to a constant; 0, 8 or any other code gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): LayoutId? = when (`value`) {
      1 -> CONTENT_WALL
      2 -> APP_WALL
      3 -> NEWS_FEED
      4 -> CHAT_LIST
      5 -> CAROUSEL
      6 -> CONTENT_STREAM
      7 -> GRID
      else -> null
    }
  }
}
