/*
 * Lists the general device categories as a proto2 enum. Each constant is identified on the wire by
 * its value (1 to 7), not by its declaration order, and ADAPTER encodes constants while fromValue
 * maps a number back to one.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 *  The general type of device.
 */
public enum class DeviceType(
        public override val `value`: Int,
) : WireEnum {
    MOBILE(1),
    PERSONAL_COMPUTER(2),
    CONNECTED_TV(3),
    HIGHEND_PHONE(4),
    TABLET(5),
    CONNECTED_DEVICE(6),
    SET_TOP_BOX(7),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeviceType> = DeviceTypeAdapter(DeviceType::class, Syntax.PROTO_2)

        /**
         * Returns null for any number outside 1 to 7, such as 0 or 8, instead of throwing.
         */
        @JvmStatic
        public fun fromValue(value: Int): DeviceType? = when (value) {
            1 -> MOBILE
            2 -> PERSONAL_COMPUTER
            3 -> CONNECTED_TV
            4 -> HIGHEND_PHONE
            5 -> TABLET
            6 -> CONNECTED_DEVICE
            7 -> SET_TOP_BOX
            else -> null
        }
    }
}
