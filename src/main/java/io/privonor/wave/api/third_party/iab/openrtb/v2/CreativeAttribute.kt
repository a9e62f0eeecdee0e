/*
 * Lists creative attributes as WireEnum constants numbered 1 to 17, with a Wire adapter that maps
 * wire numbers back through fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * ** List Specifications **
 * Standard list of creative attributes that can describe an ad being served or serve as
 * restrictions of thereof.
 */
enum class CreativeAttribute(
  override val value: Int,
) : WireEnum {
  /**
   * These numbers are what goes on the wire. Renumbering one changes how values already sent
   * decode.
   */
  AUDIO_AUTO_PLAY(1),
  AUDIO_USER_INITIATED(2),
  EXPANDABLE_AUTOMATIC(3),
  EXPANDABLE_CLICK_INITIATED(4),
  EXPANDABLE_ROLLOVER_INITIATED(5),
  VIDEO_IN_BANNER_AUTO_PLAY(6),
  VIDEO_IN_BANNER_USER_INITIATED(7),
  POP(8),
  PROVOCATIVE_OR_SUGGESTIVE(9),
  ANNOYING(10),
  SURVEYS(11),
  TEXT_ONLY(12),
  USER_INTERACTIVE(13),
  WINDOWS_DIALOG_OR_ALERT_STYLE(14),
  HAS_AUDIO_ON_OFF_BUTTON(15),
  AD_CAN_BE_SKIPPED(16),
  FLASH(17),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreativeAttribute> = object : EnumAdapter<CreativeAttribute>(
        CreativeAttribute::class,
        Syntax.PROTO_2,
        null
    ) {
          // Returning null here makes the base adapter's decode throw
          // EnumConstantNotFoundException with the number read.
          override fun fromValue(value: Int): CreativeAttribute? = CreativeAttribute.fromValue(value)
    }

    /**
     * Scans entries in order. The number 0, 18 or any negative number matches nothing and yields
     * null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): CreativeAttribute? = entries.firstOrNull { it.value == value }
  }
}
