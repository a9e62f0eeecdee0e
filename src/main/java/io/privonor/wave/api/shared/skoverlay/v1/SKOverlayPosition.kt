/*
 * Proto2 enum with two positions, BOTTOM for wire value 0 and BOTTOM_RAISED for 1, read and
 * written through ADAPTER.
 */
package io.privonor.wave.api.shared.skoverlay.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SKOverlayPosition(override val value: Int) : WireEnum {
    BOTTOM(0),
    BOTTOM_RAISED(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SKOverlayPosition> = object :
                EnumAdapter<SKOverlayPosition>(SKOverlayPosition::class, Syntax.PROTO_2,
                SKOverlayPosition.BOTTOM) {
            override fun fromValue(`value`: Int): SKOverlayPosition? = SKOverlayPosition.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): SKOverlayPosition? = when (value) {
            0 -> BOTTOM
            1 -> BOTTOM_RAISED
            else -> null
        }
    }
}
