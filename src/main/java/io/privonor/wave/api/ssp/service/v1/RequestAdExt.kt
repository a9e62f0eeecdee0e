/*
 * Holds up to four optional nested extension messages for an ad request and converts them to and
 * from protobuf bytes with Wire. The companion ADAPTER is the only codec: encodedSize, both
 * encoders, decode and redact all walk tags 1 to 4 and must stay in step, because a length prefix
 * taken from encodedSize has to match the bytes encode writes. Tags the decoder does not recognize
 * are kept in unknownFields and written back out. Instances never change; new values come from
 * copy.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt
import io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an instance with nothing set is valid. The
 * unknownFields argument goes to the base class, which makes it available to the adapter, equals
 * and hashCode.
 */
public class RequestAdExt(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt#ADAPTER",
    schemaIndex = 0
  )
  public val mintegral_ext: MintegralRequestAdExt? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt#ADAPTER",
    schemaIndex = 1
  )
  public val vungle_ext: VungleRequestAdExt? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt#ADAPTER",
    schemaIndex = 2
  )
  public val meta_ext: MetaRequestAdExt? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt#ADAPTER",
    schemaIndex = 3
  )
  public val pangle_ext: PangleRequestAdExt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RequestAdExt, Nothing>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestAdExt> = object :
        ProtoAdapter<RequestAdExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestAdExt::class, 
      "type.googleapis.com/wave.v1_.ssp.service.RequestAdExt", 
      Syntax.PROTO_2, 
      null
    ) {
      // Starts from the size of the unknown bytes and adds the tagged size of each present field.
      // Absent fields add nothing, so an instance with all four null and no unknown bytes measures
      // 0.
      override fun encodedSize(`value`: RequestAdExt): Int {
        var size = value.unknownFields.size
        if (value.mintegral_ext != null) size += MintegralRequestAdExt.ADAPTER.encodedSizeWithTag(1,
            value.mintegral_ext)
        if (value.vungle_ext != null) size += VungleRequestAdExt.ADAPTER.encodedSizeWithTag(2,
            value.vungle_ext)
        if (value.meta_ext != null) size += MetaRequestAdExt.ADAPTER.encodedSizeWithTag(3,
            value.meta_ext)
        if (value.pangle_ext != null) size += PangleRequestAdExt.ADAPTER.encodedSizeWithTag(4,
            value.pangle_ext)
        return size
      }

      // Writes present fields in ascending tag order and then appends the unknown bytes unchanged,
      // so unrecognized data follows the known fields.
      override fun encode(writer: ProtoWriter, `value`: RequestAdExt): Unit {
        if (value.mintegral_ext != null) MintegralRequestAdExt.ADAPTER.encodeWithTag(writer, 1,
            value.mintegral_ext)
        if (value.vungle_ext != null) VungleRequestAdExt.ADAPTER.encodeWithTag(writer, 2,
            value.vungle_ext)
        if (value.meta_ext != null) MetaRequestAdExt.ADAPTER.encodeWithTag(writer, 3,
            value.meta_ext)
        if (value.pangle_ext != null) PangleRequestAdExt.ADAPTER.encodeWithTag(writer, 4,
            value.pangle_ext)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode: unknown bytes first, then tags 4 down to 1. The output bytes end up in the same
      // order as the forward path produces.
      override fun encode(writer: ReverseProtoWriter, `value`: RequestAdExt): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.pangle_ext != null) PangleRequestAdExt.ADAPTER.encodeWithTag(writer, 4,
            value.pangle_ext)
        if (value.meta_ext != null) MetaRequestAdExt.ADAPTER.encodeWithTag(writer, 3,
            value.meta_ext)
        if (value.vungle_ext != null) VungleRequestAdExt.ADAPTER.encodeWithTag(writer, 2,
            value.vungle_ext)
        if (value.mintegral_ext != null) MintegralRequestAdExt.ADAPTER.encodeWithTag(writer, 1,
            value.mintegral_ext)
      }

      // forEachTag reads to the end of this message and returns whatever readUnknownField captured
      // for tags outside 1 to 4. Each known tag is assigned, not merged, so if a tag occurs twice
      // the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): RequestAdExt {
        var mintegral_ext: MintegralRequestAdExt? = null
        var vungle_ext: VungleRequestAdExt? = null
        var meta_ext: MetaRequestAdExt? = null
        var pangle_ext: PangleRequestAdExt? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mintegral_ext = MintegralRequestAdExt.ADAPTER.decode(reader)
            2 -> vungle_ext = VungleRequestAdExt.ADAPTER.decode(reader)
            3 -> meta_ext = MetaRequestAdExt.ADAPTER.decode(reader)
            4 -> pangle_ext = PangleRequestAdExt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestAdExt(
          mintegral_ext = mintegral_ext,
          vungle_ext = vungle_ext,
          meta_ext = meta_ext,
          pangle_ext = pangle_ext,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message recursively, leaves null fields null and empties the
      // unknown bytes, so no unrecognized data reaches the redacted copy.
      override fun redact(`value`: RequestAdExt): RequestAdExt = value.copy(
        mintegral_ext = value.mintegral_ext?.let(MintegralRequestAdExt.ADAPTER::redact),
        vungle_ext = value.vungle_ext?.let(VungleRequestAdExt.ADAPTER::redact),
        meta_ext = value.meta_ext?.let(MetaRequestAdExt.ADAPTER::redact),
        pangle_ext = value.pangle_ext?.let(PangleRequestAdExt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<RequestAdExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Always throws. This type has no builder, so changed instances must come from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in equality, so two instances with the same four fields but different
   * unrecognized data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestAdExt) return false
    if (unknownFields != other.unknownFields) return false
    if (mintegral_ext != other.mintegral_ext) return false
    if (vungle_ext != other.vungle_ext) return false
    if (meta_ext != other.meta_ext) return false
    if (pangle_ext != other.pangle_ext) return false
    return true
  }

  /**
   * The result is cached in the base class field, where 0 means not yet computed, so a hash that
   * comes out as 0 is recomputed on every call. With all four fields null and an unknown-bytes
   * hash of h, the result is h * 37^4 = h * 1874161, and Int overflow wraps.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (mintegral_ext?.hashCode() ?: 0)
      result = result * 37 + (vungle_ext?.hashCode() ?: 0)
      result = result * 37 + (meta_ext?.hashCode() ?: 0)
      result = result * 37 + (pangle_ext?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so an instance with none set prints as RequestAdExt{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (mintegral_ext != null) result += """mintegral_ext=$mintegral_ext"""
    if (vungle_ext != null) result += """vungle_ext=$vungle_ext"""
    if (meta_ext != null) result += """meta_ext=$meta_ext"""
    if (pangle_ext != null) result += """pangle_ext=$pangle_ext"""
    return result.joinToString(prefix = "RequestAdExt{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so passing one argument replaces only that field
   * and keeps the rest, unknown bytes included.
   */
  public fun copy(
    mintegral_ext: MintegralRequestAdExt? = this.mintegral_ext,
    vungle_ext: VungleRequestAdExt? = this.vungle_ext,
    meta_ext: MetaRequestAdExt? = this.meta_ext,
    pangle_ext: PangleRequestAdExt? = this.pangle_ext,
    unknownFields: ByteString = this.unknownFields,
  ): RequestAdExt = RequestAdExt(mintegral_ext, vungle_ext, meta_ext, pangle_ext, unknownFields)
}
