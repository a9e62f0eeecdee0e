/*
 * Maps the API framework codes 1 through 7 to enum constants and back, and supplies the Wire
 * adapter that reads and writes them as protobuf enum values by delegating each lookup to
 * fromValue.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * ** List Specifications **
 * List of supported API frameworks for this impression.
 */
enum class APIFramework(
  override val value: Int,
) : WireEnum {
  VPAID_1(1),
  VPAID_2(2),
  MRAID_1(3),
  ORMMA(4),
  MRAID_2(5),
  MRAID_3(6),
  OMID_1(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<APIFramework> = object : EnumAdapter<APIFramework>(
        APIFramework::class,
        Syntax.PROTO_2,
        null
    ) {
          override fun fromValue(value: Int): APIFramework? = APIFramework.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): APIFramework? = when (value) {
      1 -> VPAID_1
      2 -> VPAID_2
      3 -> MRAID_1
      4 -> ORMMA
      5 -> MRAID_2
      6 -> MRAID_3
      7 -> OMID_1
      else -> null
    }
  }
}
