/*
 * Lists the event tracking methods as a proto2 enum whose wire numbers, 1 and 2, are kept in
 * value. ADAPTER handles encoding, and fromValue maps numbers back to constants.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 *  Options for the various tracking methods.
 */
public enum class EventTrackingMethod(
        public override val `value`: Int,
) : WireEnum {
    IMG(1),
    JS(2),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EventTrackingMethod> = EventTrackingMethodAdapter(EventTrackingMethod::class, Syntax.PROTO_2)

        /**
         * Any number other than 1 or 2, such as 0 or 3, yields null.
         */
        @JvmStatic
        public fun fromValue(value: Int): EventTrackingMethod? = when (value) {
            1 -> IMG
            2 -> JS
            else -> null
        }
    }
}
