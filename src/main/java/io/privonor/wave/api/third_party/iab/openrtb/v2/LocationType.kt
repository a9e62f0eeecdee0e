package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Location type.
 * Indicates the source of the device location details.
 *
 * |ID|Location Type|
 * |--|--------------|
 * |	1 |	GPS/Location Services|
 * |	2	| IP Address|
 * | 3	| User provided (e.g. registration data)|
 */
enum class LocationType(
  `value`: Int,
) : WireEnum {
  GPS_LOCATION(1),
  IP(2),
  USER_PROVIDED(3),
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
    public val ADAPTER: ProtoAdapter<LocationType> = LocationTypeAdapter(LocationType::class,
        Syntax.PROTO_2)

    /**
     * Only 1 to 3 map to a constant; any other code, including 0, gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): LocationType? = when (`value`) {
      1 -> GPS_LOCATION
      2 -> IP
      3 -> USER_PROVIDED
      else -> null
    }
  }
}
