package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Video/Audio Playback Methods
 * Playback methods that may be in effect for this impression.
 *
 * |ID|Method|
 * |--|------|
 * | 1 | Initiates on Page Load with Sound On  |
 * | 2 | Initiates on Page Load with Sound Off by Default |
 * | 3	| Initiates on Click with Sound On |
 * | 4	| Initiates on Mouse-Over with Sound On |
 * | 5	| Initiates on Entering Viewport with Sound On |
 * | 6	| Initiates on Entering Viewport with Sound Off by Default |
 */
enum class PlaybackMethod(
  `value`: Int,
) : WireEnum {
  /**
   * Codes run from 1 to 6 with no gaps, and each must match its branch in fromValue.
   */
  AUTO_PLAY_SOUND_ON(1),
  AUTO_PLAY_SOUND_OFF(2),
  CLICK_TO_PLAY(3),
  MOUSE_OVER(4),
  ENTER_SOUND_ON(5),
  ENTER_SOUND_OFF(6),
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
    public val ADAPTER: ProtoAdapter<PlaybackMethod> = PlaybackMethodAdapter(PlaybackMethod::class,
        Syntax.PROTO_2)

    /**
     * Only 1 to 6 map to a method; 0, 7 or any other code gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PlaybackMethod? = when (`value`) {
      1 -> AUTO_PLAY_SOUND_ON
      2 -> AUTO_PLAY_SOUND_OFF
      3 -> CLICK_TO_PLAY
      4 -> MOUSE_OVER
      5 -> ENTER_SOUND_ON
      6 -> ENTER_SOUND_OFF
      else -> null
    }
  }
}
