/*
 * Maps the three media-rating codes, 1 to 3, to constants and back through fromValue, which
 * ADAPTER uses when it reads a number from the wire. The adapter gets no identity constant, and
 * any code other than 1, 2 or 3 gives null.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

/**
 * Media rating values.
 */
enum class QAGMediaRating(
  override val value: Int,
) : WireEnum {
  /**
   * All audiences
   */
  ALL_AUDIENCES(1),

  /**
   * Everyone over 12
   */
  EVERYONE_OVER_12(2),

  /**
   * Mature audiences
   */
  MATURE(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<QAGMediaRating> = object : EnumAdapter<QAGMediaRating>(
        QAGMediaRating::class,
        PROTO_2
    ) {
      override fun fromValue(value: Int): QAGMediaRating? = QAGMediaRating.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): QAGMediaRating? = when (value) {
      1 -> ALL_AUDIENCES
      2 -> EVERYONE_OVER_12
      3 -> MATURE
      else -> null
    }
  }
}
