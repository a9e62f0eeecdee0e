/*
 * Enumerates network connection kinds as codes 0 through 7, from unknown and wired through the
 * cellular generations, with a Wire adapter that resolves codes through fromValue and takes
 * CONNECTION_UNKNOWN as its identity value.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * ** List Specifications **
 * Network connection type.
 */
enum class ConnectionType(
  override val value: Int,
) : WireEnum {
  CONNECTION_UNKNOWN(0),
  ETHERNET(1),
  WIFI(2),
  CELL_UNKNOWN(3),
  CELL_2G(4),
  CELL_3G(5),
  CELL_4G(6),
  CELL_5G(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectionType> = object : EnumAdapter<ConnectionType>(
        ConnectionType::class,
        Syntax.PROTO_2,
        ConnectionType.CONNECTION_UNKNOWN
    ) {
          override fun fromValue(value: Int): ConnectionType? = ConnectionType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ConnectionType? = when (value) {
      0 -> CONNECTION_UNKNOWN
      1 -> ETHERNET
      2 -> WIFI
      3 -> CELL_UNKNOWN
      4 -> CELL_2G
      5 -> CELL_3G
      6 -> CELL_4G
      7 -> CELL_5G
      else -> null
    }
  }
}
