/*
 * Defines a proto2 enumeration whose constants carry fixed wire numbers 0 to 6, plus a Wire
 * adapter that turns integers back into constants through fromValue. The adapter is built with
 * UNSUPPORTED as its identity value.
 */
package io.privonor.wave.api.shared.advanced_bidding.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AdvancedBidding(
    override val value: Int
) : WireEnum {
    UNSUPPORTED(0),
    NONE(1),
    PRIVONOR(2),
    MINTEGRAL(3),
    VUNGLE(4),
    META(5),
    PANGLE(6);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AdvancedBidding> = object : EnumAdapter<
            AdvancedBidding>(
            AdvancedBidding::class,
            Syntax.PROTO_2,
            UNSUPPORTED
        ) {
            override fun fromValue(value: Int): AdvancedBidding? = AdvancedBidding.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AdvancedBidding? = when (value) {
            0 -> UNSUPPORTED
            1 -> NONE
            2 -> PRIVONOR
            3 -> MINTEGRAL
            4 -> VUNGLE
            5 -> META
            6 -> PANGLE
            else -> null
        }
    }
}
