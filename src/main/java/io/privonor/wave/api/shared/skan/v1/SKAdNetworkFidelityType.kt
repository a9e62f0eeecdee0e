/*
 * Maps the two wire numbers 0 and 1 to enum constants and back, for use as a proto2 enum field
 * through ADAPTER.
 */
package io.privonor.wave.api.shared.skan.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SKAdNetworkFidelityType(override val value: Int) : WireEnum {
    VIEW_THROUGH_ADS(0),
    STOREKIT_RENDERED_ADS(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SKAdNetworkFidelityType> = object :
                EnumAdapter<SKAdNetworkFidelityType>(SKAdNetworkFidelityType::class, Syntax.PROTO_2,
                SKAdNetworkFidelityType.VIEW_THROUGH_ADS) {
            override fun fromValue(`value`: Int): SKAdNetworkFidelityType? = SKAdNetworkFidelityType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): SKAdNetworkFidelityType? = when (value) {
            0 -> VIEW_THROUGH_ADS
            1 -> STOREKIT_RENDERED_ADS
            else -> null
        }
    }
}
