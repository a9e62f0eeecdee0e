/*
 * Lists three orientation constants encoded as 1 to 3; fromValue maps an integer back to its
 * constant and returns null for anything else, such as 0 or 4.
 */
package io.privonor.wave.api.ext.adapter.mintegral.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class Orientation(
  override val `value`: Int,
) : WireEnum {
  PORTRAIT(1),
  LANDSCAPE(2),
  UNKNOWN(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Orientation> = OrientationAdapter(
      Orientation::class,
      Syntax.PROTO_2,
    )

    @JvmStatic
    public fun fromValue(`value`: Int): Orientation? = when (value) {
      1 -> PORTRAIT
      2 -> LANDSCAPE
      3 -> UNKNOWN
      else -> null
    }
  }
}
