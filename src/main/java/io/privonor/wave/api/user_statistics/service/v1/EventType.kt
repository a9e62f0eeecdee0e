/*
 * Lists the event kinds an Event can declare and maps wire numbers to them. ADAPTER uses
 * fromValue, so any number other than 0 or 1 gives null, and the decoding message treats it as
 * unrecognized.
 */
package io.privonor.wave.api.user_statistics.service.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class EventType(
    public override val `value`: Int
) : WireEnum {
    EVENT_TYPE_UNSPECIFIED(0),
    EVENT_TYPE_DAILY_OPEN(1),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
          EventType::class, 
          Syntax.PROTO_2, 
          EVENT_TYPE_UNSPECIFIED
        ) {
            public override fun fromValue(`value`: Int): EventType? = EventType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): EventType? = when (value) {
            0 -> EVENT_TYPE_UNSPECIFIED
            1 -> EVENT_TYPE_DAILY_OPEN
            else -> null
        }
    }
}
