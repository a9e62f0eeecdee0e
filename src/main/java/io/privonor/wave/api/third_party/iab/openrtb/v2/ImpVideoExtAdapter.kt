/*
 * Encodes ImpVideoExt as two optional uint32 fields and decodes them back. Any other tag is kept
 * in unknownFields, which forward encoding writes after the known fields and reverse encoding
 * mirrors.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The ADAPTER of [ImpVideoExt]: tags 1 rewarded and 2 storekit, both optional uint32.
 */
class ImpVideoExtAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<ImpVideoExt>,
  syntax: Syntax,
) : ProtoAdapter<ImpVideoExt>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.ImpVideoExt",
  syntax,
  null,
  "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
) {
  /**
   * Null fields add nothing. rewarded = 1 alone costs 1 tag byte + 1 varint byte = 2.
   */
  override fun encodedSize(`value`: ImpVideoExt): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.rewarded)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.storekit)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ImpVideoExt) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.rewarded)
    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.storekit)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Written back to front, so the output matches the forward writer byte for byte.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ImpVideoExt) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.storekit)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.rewarded)
  }

  override fun decode(reader: ProtoReader): ImpVideoExt {
    var rewarded: Int? = null
    var storekit: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // UINT32 decodes into a Kotlin Int, so wire values above 2147483647 come back negative. A
        // repeated tag keeps its last value.
        1 -> rewarded = ProtoAdapter.UINT32.decode(reader)
        2 -> storekit = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ImpVideoExt(rewarded = rewarded, storekit = storekit, unknownFields = unknownFields)
  }

  /**
   * rewarded and storekit survive redaction; only the unknown fields are dropped.
   */
  override fun redact(`value`: ImpVideoExt): ImpVideoExt = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
