/*
 * Converts ConfigRequest messages to and from protobuf bytes for Wire. encodedSize has to agree
 * with both encode paths, because a forward ProtoWriter relies on it for length prefixes. decode
 * collects fields into locals and builds one ConfigRequest at the end. redact returns a copy with
 * only the unrecognized bytes removed.
 */
package io.privonor.wave.api.config.service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The ADAPTER of [ConfigRequest]: tag 1 repeated preferred_languages, tag 2 tcf_config_version.
 */
class ConfigRequestAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<ConfigRequest>,
  syntax: Syntax,
) : ProtoAdapter<ConfigRequest>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/io.privonor.wave.api.config.service.v1.ConfigRequest",
  syntax,
  null,
  "wave/api/config/service/v1/config.proto"
) {
  /**
   * Each field's cost is its key, length and payload bytes, plus the kept unknown bytes. For
   * preferred_languages ["en", "de"], each entry costs 1 key + 1 length + 2 chars = 4, so 8 in
   * all. A null tcf_config_version adds 0.
   */
  override fun encodedSize(`value`: ConfigRequest): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.preferred_languages)
    // Version 3 costs 2 bytes. A negative version is sign-extended to a 10-byte varint, so it
    // costs 11.
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.tcf_config_version)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ConfigRequest) {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.preferred_languages)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tcf_config_version)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The steps run in reverse tag order because this writer prepends. The result is the same byte
   * layout as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ConfigRequest) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tcf_config_version)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.preferred_languages)
  }

  override fun decode(reader: ProtoReader): ConfigRequest {
    val preferred_languages = mutableListOf<String>()
    var tcf_config_version: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Every tag 1 occurrence appends, so languages keep their wire order and duplicates stay.
        1 -> preferred_languages.add(ProtoAdapter.STRING.decode(reader))
        // A repeated tag 2 overwrites the earlier value. If tag 2 is absent, the field stays null.
        2 -> tcf_config_version = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ConfigRequest(
      preferred_languages = preferred_languages,
      tcf_config_version = tcf_config_version,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: ConfigRequest): ConfigRequest = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
