package io.privonor.wave.api.shared.external_events.network_info.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Names no network that this SDK reads or writes: fromValue gives null for every number, so
 * NetworkInfo keeps the number sent in its unknownFields and re-encodes it unchanged.
 */
enum class MediationNetworkName(
  override val value: Int,
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediationNetworkName> = object : EnumAdapter<MediationNetworkName>(
        MediationNetworkName::class,
        Syntax.PROTO_2,
        null
    ) {
          override fun fromValue(value: Int): MediationNetworkName? = MediationNetworkName.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): MediationNetworkName? = entries.firstOrNull { it.value == value }
  }
}
