package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Video/Audio Playback Cessation Modes
 * The modes for when playback terminates.
 *
 * |ID|Mode|
 * |--|----|
 * | 1 | When a video completes or when a user exits |
 * | 2 | When a video leaves view or when a user exits |
 * | 3	| When a video leaves view it continues playing until completion or until a user exits |
 */
enum class PlaybackCessationMode(
  `value`: Int,
) : WireEnum {
  /**
   * Codes start at 1, and each must match its branch in fromValue.
   */
  COMPLETION_OR_USER(1),
  LEAVING_OR_USER(2),
  LEAVING_CONTINUES_OR_USER(3),
  ;

  public override val `value`: Int

  init {
    this.`value` = `value`
  }

  public companion object {
    /**
     * The adapter is built without a default constant.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PlaybackCessationMode> = PlaybackCessationModeAdapter(
        PlaybackCessationMode::class, Syntax.PROTO_2)

    /**
     * Only 1 to 3 map to a mode; any other code gives null, so callers must handle it.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PlaybackCessationMode? = when (`value`) {
      1 -> COMPLETION_OR_USER
      2 -> LEAVING_OR_USER
      3 -> LEAVING_CONTINUES_OR_USER
      else -> null
    }
  }
}
