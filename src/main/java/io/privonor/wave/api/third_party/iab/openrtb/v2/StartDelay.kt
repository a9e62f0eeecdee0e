package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Position of the video ad within an ad break.
 */
enum class StartDelay(override val `value`: Int) : WireEnum {
  /**
   * Position in pod: pre-roll.
   */
  PRE_ROLL(0),
  /**
   * Position in pod: generic mid-roll.
   */
  GENERIC_MID_ROLL(-1),
  /**
   * Position in pod: generic post-roll.
   */
  GENERIC_POST_ROLL(-2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartDelay> = object : EnumAdapter<StartDelay>(
      StartDelay::class,
      Syntax.PROTO_2,
      PRE_ROLL
    ) {
      override fun fromValue(`value`: Int): StartDelay? = StartDelay.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): StartDelay? = when (`value`) {
      0 -> PRE_ROLL
      -1 -> GENERIC_MID_ROLL
      -2 -> GENERIC_POST_ROLL
      else -> null
    }
  }
}
