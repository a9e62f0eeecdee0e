/*
 * Lists four location service providers with wire codes 1 to 4. fromValue turns a code back into a
 * constant, and the companion ADAPTER is given the class and proto2 syntax for handling the enum
 * as a message field.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Location service providers.
 * The name of the location service provider(s).
 *
 * |ID|Location Service|
 * |--|--------------|
 * | 1 | IP2Location |
 * | 2 | Neustar |
 * | 3 | MaxMind |
 * | 4	| Netacuity |
 */
enum class LocationService(
  `value`: Int,
) : WireEnum {
  IP2LOCATION(1),
  NEUSTAR(2),
  MAXMIND(3),
  NETACUITY(4),
  ;

  public override val `value`: Int

  init {
    this.`value` = `value`
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationService> = LocationServiceAdapter(LocationService::class,
        Syntax.PROTO_2)

    /**
     * Any code outside 1 to 4 gives null, e.g. fromValue(0) or fromValue(5), so an unknown
     * provider must be handled by the caller.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): LocationService? = when (`value`) {
      1 -> IP2LOCATION
      2 -> NEUSTAR
      3 -> MAXMIND
      4 -> NETACUITY
      else -> null
    }
  }
}
