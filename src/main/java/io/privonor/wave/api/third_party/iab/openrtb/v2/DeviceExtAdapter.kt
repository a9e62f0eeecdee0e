/*
 * Encodes and decodes DeviceExt field by field. It nests the AndroidExt, IosExt and DeviceInfo
 * adapters and the Atts enum adapter, with plain strings for ifv and sanitized_carrier. Fields
 * that are null in the value are skipped on write and stay null on read. Any other tag rides in
 * unknownFields and is written after the known fields.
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
 * The ADAPTER of [DeviceExt]: tags 1 android, 2 ios, 3 atts, 4 ifv, 5 sanitized_carrier and
 * 6 device_info, all optional. An atts number this build does not know is kept in unknownFields.
 */
class DeviceExtAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<DeviceExt>,
  syntax: Syntax,
) : ProtoAdapter<DeviceExt>(
  fieldEncoding,
  messageType,
  "type.googleapis.com/io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceExt",
  syntax,
  null,
  "wave/api/third_party/iab/openrtb/v2/openrtb.proto"
) {
  /**
   * Each encodedSizeWithTag returns 0 for null. A value with only ifv = "abc" set comes to 1 tag
   * byte + 1 length byte + 3 = 5, plus unknownFields.
   */
  override fun encodedSize(`value`: DeviceExt): Int {
    var size = value.unknownFields.size
    size += AndroidExt.ADAPTER.encodedSizeWithTag(1, value.android)
    size += IosExt.ADAPTER.encodedSizeWithTag(2, value.ios)
    size += DeviceExt.Atts.ADAPTER.encodedSizeWithTag(3, value.atts)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ifv)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sanitized_carrier)
    size += DeviceInfo.ADAPTER.encodedSizeWithTag(6, value.device_info)
    return size
  }

  /**
   * Known fields go out in tag order 1 to 6, then the kept unknown bytes. An unknown field that
   * sat between known ones therefore moves to the end when re-encoded.
   */
  override fun encode(writer: ProtoWriter, `value`: DeviceExt) {
    AndroidExt.ADAPTER.encodeWithTag(writer, 1, value.android)
    IosExt.ADAPTER.encodeWithTag(writer, 2, value.ios)
    DeviceExt.Atts.ADAPTER.encodeWithTag(writer, 3, value.atts)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ifv)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sanitized_carrier)
    DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.device_info)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Mirrors the forward order exactly because this writer builds from the end, so both writers
   * produce the same bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: DeviceExt) {
    writer.writeBytes(value.unknownFields)
    DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.device_info)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sanitized_carrier)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ifv)
    DeviceExt.Atts.ADAPTER.encodeWithTag(writer, 3, value.atts)
    IosExt.ADAPTER.encodeWithTag(writer, 2, value.ios)
    AndroidExt.ADAPTER.encodeWithTag(writer, 1, value.android)
  }

  override fun decode(reader: ProtoReader): DeviceExt {
    var android: AndroidExt? = null
    var ios: IosExt? = null
    var atts: DeviceExt.Atts? = null
    var ifv: String? = null
    var sanitized_carrier: String? = null
    var device_info: DeviceInfo? = null
    // A known tag seen twice keeps only its last value, while repeated unknown tags are all kept.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> android = AndroidExt.ADAPTER.decode(reader)
        2 -> ios = IosExt.ADAPTER.decode(reader)
        3 -> try {
          atts = DeviceExt.Atts.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // The rejected number is stored as a VARINT under tag 3. atts keeps whatever it held
          // before, which is null unless an earlier tag 3 decoded successfully.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> ifv = ProtoAdapter.STRING.decode(reader)
        5 -> sanitized_carrier = ProtoAdapter.STRING.decode(reader)
        6 -> device_info = DeviceInfo.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return DeviceExt(android, ios, atts, ifv, sanitized_carrier, device_info, unknownFields)
  }

  /**
   * Redacts the nested messages through their own adapters and drops unknownFields. atts, ifv and
   * sanitized_carrier pass through unchanged.
   */
  override fun redact(`value`: DeviceExt): DeviceExt = value.copy(
    android = value.android?.let(AndroidExt.ADAPTER::redact),
    ios = value.ios?.let(IosExt.ADAPTER::redact),
    device_info = value.device_info?.let(DeviceInfo.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
