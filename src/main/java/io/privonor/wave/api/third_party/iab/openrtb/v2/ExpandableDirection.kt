/*
 * Lists the expandable directions as a proto2 enum with wire numbers 1 to 5 in value. ADAPTER
 * encodes them, and fromValue turns a number back into its constant.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 *  List of Expandable Directions.
 */
public enum class ExpandableDirection(
        public override val `value`: Int,
) : WireEnum {
    LEFT(1),
    RIGHT(2),
    UP(3),
    DOWN(4),
    EXPANDABLE_FULLSCREEN(5),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ExpandableDirection> = ExpandableDirectionAdapter(ExpandableDirection::class, Syntax.PROTO_2)

        /**
         * Returns null for numbers outside 1 to 5, such as 6, so callers must handle a direction
         * they do not recognize.
         */
        @JvmStatic
        public fun fromValue(value: Int): ExpandableDirection? = when (value) {
            1 -> LEFT
            2 -> RIGHT
            3 -> UP
            4 -> DOWN
            5 -> EXPANDABLE_FULLSCREEN
            else -> null
        }
    }
}
