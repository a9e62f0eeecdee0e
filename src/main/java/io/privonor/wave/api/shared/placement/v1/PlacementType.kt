/*
 * Maps the protobuf numbers 1, 2 and 3 to VIDEO_INTERSTITIAL, VIDEO_REWARDED and BANNER. fromValue
 * returns null for any other number, and ADAPTER uses it, which is what makes Placement decoding
 * store such a number as an unknown field.
 */
package io.privonor.wave.api.shared.placement.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PlacementType(
    override val value: Int,
) : WireEnum {
    VIDEO_INTERSTITIAL(1),
    VIDEO_REWARDED(2),
    BANNER(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PlacementType> =
            object : EnumAdapter<PlacementType>(
                PlacementType::class,
                Syntax.PROTO_2,
            ) {
                override fun fromValue(value: Int): PlacementType? = PlacementType.fromValue(value)
            }

        @JvmStatic
        fun fromValue(value: Int): PlacementType? = when (value) {
            1 -> VIDEO_INTERSTITIAL
            2 -> VIDEO_REWARDED
            3 -> BANNER
            else -> null
        }
    }
}
