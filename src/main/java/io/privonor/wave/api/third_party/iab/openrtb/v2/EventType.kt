/*
 * Lists the event types that tracking can request as a proto2 enum with wire numbers 1 to 4 in
 * value. ADAPTER encodes them, and fromValue reverses the mapping.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 *  Types of event tracking that can be requested.
 */
public enum class EventType(
        public override val `value`: Int,
) : WireEnum {
    IMPRESSION(1),
    VIEWABLE_MRC_50(2),
    VIEWABLE_MRC_100(3),
    VIEWABLE_VIDEO_50(4),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EventType> = EventTypeAdapter(EventType::class, Syntax.PROTO_2)

        /**
         * Numbers outside 1 to 4, such as 0 or 5, return null instead of throwing.
         */
        @JvmStatic
        public fun fromValue(value: Int): EventType? = when (value) {
            1 -> IMPRESSION
            2 -> VIEWABLE_MRC_50
            3 -> VIEWABLE_MRC_100
            4 -> VIEWABLE_VIDEO_50
            else -> null
        }
    }
}
