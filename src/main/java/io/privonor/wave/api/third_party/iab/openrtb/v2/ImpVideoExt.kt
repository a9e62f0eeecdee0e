/*
 * Holds two optional uint32 video impression flags as an immutable Wire message that is also an
 * Android Parcelable. Values are set through the constructor or copy. Equality and hashing cover
 * both flags plus the unknown-field bytes, and toString lists only the flags that are set.
 * Encoding and parceling go through the companion ADAPTER.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Video impression extensions: rewarded and storekit flags.
 */
class ImpVideoExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
  )
  val rewarded: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 1,
  )
  val storekit: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ImpVideoExt, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImpVideoExt) return false
    // Unknown fields count toward equality, so messages with the same flags but different extra
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (rewarded != other.rewarded) return false
    if (storekit != other.storekit) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // true hash of 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null flag adds 0, so rewarded = null and rewarded = 0 hash alike even though equals
      // tells them apart.
      result = result * 37 + (rewarded?.hashCode() ?: 0)
      result = result * 37 + (storekit?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (rewarded != null) {
      result += """rewarded=$rewarded"""
    }
    if (storekit != null) {
      result += """storekit=$storekit"""
    }
    return result.joinToString(prefix = "ImpVideoExt{", separator = ", ", postfix = "}")
  }

  public fun copy(
    rewarded: Int? = this.rewarded,
    storekit: Int? = this.storekit,
    unknownFields: ByteString = this.unknownFields,
  ): ImpVideoExt = ImpVideoExt(rewarded, storekit, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImpVideoExt> = ImpVideoExtAdapter(FieldEncoding.LENGTH_DELIMITED,
        ImpVideoExt::class, Syntax.PROTO_2)

    // CREATOR reads ADAPTER while the companion is initialized, so ADAPTER must stay declared
    // above it.
    @JvmField
    public val CREATOR: Parcelable.Creator<ImpVideoExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
