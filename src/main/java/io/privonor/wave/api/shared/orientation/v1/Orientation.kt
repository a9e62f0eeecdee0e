/*
 * Maps the protobuf numbers 1 and 2 to PORTRAIT and LANDSCAPE for Wire to read and write. ADAPTER
 * delegates to fromValue, which returns null for any other number.
 */
package io.privonor.wave.api.shared.orientation.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Orientation(
    override val value: Int,
) : WireEnum {
    PORTRAIT(1),
    LANDSCAPE(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Orientation> =
            object : EnumAdapter<Orientation>(
                Orientation::class,
                Syntax.PROTO_2,
            ) {
                override fun fromValue(value: Int): Orientation? = Orientation.fromValue(value)
            }

        @JvmStatic
        fun fromValue(value: Int): Orientation? = when (value) {
            1 -> PORTRAIT
            2 -> LANDSCAPE
            else -> null
        }
    }
}
